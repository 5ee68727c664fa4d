/*
 * Adds Hilt dependency-injection wiring to a Brightcove player activity. The
 * ActivityComponentManager is created lazily on first access and shared by componentManager() and
 * generatedComponent(). View models get their default factory through Hilt's activity factory.
 */
package app.playback;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import com.brightcove.player.appcompat.BrightcovePlayerActivity;

public abstract class BasePlayerActivity extends BrightcovePlayerActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BasePlayerActivity() {
        // No member of the player activity is injected: the context listener only marks it done.
        addOnContextAvailableListener(context -> injected = true);
    }

    @Override
    public final dagger.hilt.internal.GeneratedComponentManager componentManager() {
        generatedComponent();
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field is read once without the lock and checked
        // again under componentLock, so racing threads create only one ActivityComponentManager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt's getActivityFactory, and this activity's view
        // models are built with the factory it returns.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
