/*
 * Serves as the process entry point. It records Sentry's app-start timing around onCreate and
 * plants a debug log tree only in debuggable builds. It also registers the injected screen
 * observer on the process lifecycle and launches StartupTask on the main-thread scope, which the
 * class itself exposes as its CoroutineScope.
 */
package tv.accedo.elevate.app

import androidx.lifecycle.ProcessLifecycleOwner
import app.core.AppComponentHolder
import app.di.InjectingApplication
import app.di.StartupTask
import app.logging.DebugLogTree
import app.ui.lifecycle.ScreenLifecycleObserver
import app.util.isDebuggable
import io.sentry.android.core.performance.AppStartMetrics
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber
import tv.accedo.elevate.domain.model.device.AppInfo
import tv.accedo.elevate.domain.model.device.DeviceInfo

class ElevateApplication : InjectingApplication(), AppComponentHolder, CoroutineScope {

    @Inject
    lateinit var applicationObserver: ScreenLifecycleObserver

    @Inject
    lateinit var deviceInfo: DeviceInfo

    @Inject
    lateinit var appInfo: AppInfo

    val mainScope: CoroutineScope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext

    override fun onCreate() {
        // Called before super.onCreate, with its post-create twin called last, so the measured
        // span covers all of onCreate.
        AppStartMetrics.onApplicationCreate(this)

        super.onCreate()

        if (isDebuggable(this)) {
            Timber.plant(DebugLogTree())
        }

        ProcessLifecycleOwner.get().lifecycle.addObserver(applicationObserver)

        // The StartupTask object itself is the launched block; it runs on the main dispatcher that
        // comes from MainScope.
        launch(block = StartupTask(this@ElevateApplication, null) as suspend CoroutineScope.() -> Unit)

        AppStartMetrics.onApplicationPostCreate(this)
    }
}
