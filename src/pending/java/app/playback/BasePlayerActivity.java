package app.playback;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import com.brightcove.player.appcompat.BrightcovePlayerActivity;

public abstract class BasePlayerActivity extends BrightcovePlayerActivity implements cb.b_2 {
    public volatile ab.b_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BasePlayerActivity() {
        addOnContextAvailableListener(new androidx.appcompat.app.q_2(this, 2));
    }

    @Override
    public final Object a() {
        // Double-checked locking: the volatile field skips the lock once the manager exists, and
        // the second check stops two threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ab.b_2((Activity) this);
                }
            }
        }
        return componentManager.a();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return uc.f_2.D1(this, super.getDefaultViewModelProviderFactory());
    }
}
