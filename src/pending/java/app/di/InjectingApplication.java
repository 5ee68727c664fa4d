package app.di;

import android.app.Application;
import android.os.SystemClock;
import app.reflect2.ReflectionUtils;
import app.ui.lifecycle.ScreenLifecycleObserver;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import io.sentry.android.core.performance.c_2;
import io.sentry.android.core.performance.d_2;
import tv.accedo.elevate.app.ElevateApplication;
import tv.accedo.elevate.domain.model.device.AppInfo;
import tv.accedo.elevate.domain.model.device.DeviceInfo;
import usecases.SearchUseCases;

/**
 * The injected fields are filled in onCreate, so they must not be read before it runs.
 */
public abstract class InjectingApplication extends Application implements GeneratedComponentManager {
    /**
     * Guards against injecting twice if onCreate is entered again.
     */
    public boolean injectionDone = false;
    public final ApplicationComponentManager componentLazy = new ApplicationComponentManager(new SearchUseCases(this, 5));

    @Override
    public final Object generatedComponent() {
        return componentLazy.generatedComponent();
    }

    @Override
    public void onCreate() {
        c_2 tracker = c_2.j;
        long now = SystemClock.uptimeMillis();
        d_2 appStartInterval = c_2.b().d;
        // Record the start time only once
        if (appStartInterval.c == 0L) {
            appStartInterval.c(now);
            ReflectionUtils.init();
        }

        if (!injectionDone) {
            injectionDone = true;
            // The casts throw unless this is an ElevateApplication and the component is an
            // AppComponent.
            ApplicationComponent component = (ApplicationComponent) generatedComponent();
            ElevateApplication app = (ElevateApplication) this;
            AppComponent impl = (AppComponent) component;
            app.applicationObserver = (ScreenLifecycleObserver) impl.applicationObserverProvider.get();
            app.deviceInfo = (DeviceInfo) impl.deviceInfoProvider.get();
            app.appInfo = (AppInfo) impl.appInfoProvider.get();
        }

        // Injection finishes before super.onCreate, so the fields are already set when it runs.
        super.onCreate();
        c_2.c(this);
    }
}
