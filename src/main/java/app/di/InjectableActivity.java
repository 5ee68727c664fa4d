/*
 * Base activity that lazily creates its Hilt activity component and, once a context is available,
 * fills the activity's injected fields from the application component's providers. The view model
 * factory it returns is Hilt's activity factory wrapping the default one, so view models are
 * resolved through the generated map.
 */
package app.di;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.cast2.AnalyticsSource;
import app.liveplayer.LivePlayerStateHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import tv.accedo.elevate.app.ElevateActivity;
import tv.accedo.elevate.domain.model.device.DeviceType;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Volatile so that the double-checked locking in generatedComponent publishes the manager
     * safely to other threads; the lock ensures only one manager is ever created.
     */
    public volatile ActivityComponentManager componentManager = null;

    public InjectableActivity() {
        // Injection runs from the context-available callback, and the injected flag keeps a
        // repeated callback from injecting twice.
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /** Sets ElevateActivity's @Inject fields from the activity component, once. */
    protected void inject() {
        if (!injected) {
            injected = true;
            AppComponent appComponent = ((ViewModelComponent) generatedComponent()).appComponent;
            // The cast requires this activity to be an ElevateActivity; any other subclass fails
            // here with a ClassCastException.
            ElevateActivity activity = (ElevateActivity) this;
            activity.deviceType = (DeviceType) appComponent.deviceTypeProvider.get();
            activity.youboraOptionsFactory = (AnalyticsSource) appComponent.playerConfigSourceProvider.get();
            activity.livePlayerViewsManager = (LivePlayerStateHolder) appComponent.analyticsProvider.get();
            // Registering the billing manager as a lifecycle observer lets it receive this
            // activity's lifecycle events.
            activity.getLifecycle().addObserver((billing.BillingManager) appComponent.billingClientProvider.get());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
