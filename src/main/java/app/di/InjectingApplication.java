/*
 * Application base that lazily builds the AppComponent from its application context. During
 * onCreate it fills three fields of ElevateApplication from that component before the platform
 * onCreate runs. It also brackets startup for Sentry's app-start metrics: the start time is set on
 * entry and the post-create hook fires at the end.
 */
package app.di;

import android.app.Application;
import android.os.SystemClock;
import app.ui.lifecycle.ScreenLifecycleObserver;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import io.sentry.android.core.performance.AppStartMetrics;
import io.sentry.android.core.performance.TimeSpan;
import tv.accedo.elevate.app.ElevateApplication;
import tv.accedo.elevate.domain.model.device.AppInfo;
import tv.accedo.elevate.domain.model.device.DeviceInfo;

public abstract class InjectingApplication extends Application implements GeneratedComponentManager {
    public boolean injectionDone = false;
    public final ApplicationComponentManager componentLazy = new ApplicationComponentManager(() -> new AppComponent(new ApplicationContextModule(this)));

    @Override
    public final Object generatedComponent() {
        return componentLazy.generatedComponent();
    }

    @Override
    public void onCreate() {
        AppStartMetrics tracker = AppStartMetrics.getInstance();
        long now = SystemClock.uptimeMillis();
        TimeSpan appStartInterval = AppStartMetrics.getInstance().getApplicationOnCreateTimeSpan();
        // Record the start time only once
        if (appStartInterval.hasNotStarted()) {
            appStartInterval.setStartedAt(now);
        }

        // injectionDone makes injection happen once even if onCreate is entered again; the cast
        // requires this object to be an ElevateApplication.
        if (!injectionDone) {
            injectionDone = true;
            Object component = generatedComponent();
            ElevateApplication app = (ElevateApplication) this;
            AppComponent impl = (AppComponent) component;
            app.applicationObserver = (ScreenLifecycleObserver) impl.appStateHolderProvider.get();
            app.deviceInfo = (DeviceInfo) impl.playerPreferencesProvider.get();
            app.appInfo = (AppInfo) impl.playerContextProvider.get();
        }

        // Injection comes before super.onCreate so the fields are set before it runs, and
        // onApplicationPostCreate comes last so the recorded span covers injection.
        super.onCreate();
        AppStartMetrics.onApplicationPostCreate(this);
    }
}
