/*
 * Hosts the Compose UI. onCreate sets up the splash screen, orientation and edge-to-edge drawing,
 * and hands the launch intent to pendingIntent, where onNewIntent also writes. It ties the live
 * player view model, the player state holder and a per-activity cast delegate to this lifecycle,
 * then sets the settings dialog content. Picture-in-picture changes and the user-leave hint go to
 * the live player view model as events.
 */
package tv.accedo.elevate.app

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.cast.CastDelegate
import app.cast2.AnalyticsSource
import app.di.InjectableActivity
import app.liveplayer.LivePlayerStateHolder
import app.liveplayer.ModelHolder
import app.liveplayer.OnUserLeaveHintEvent
import app.liveplayer.PictureInPictureModeChanged
import app.settings.SettingsDialogContent
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import tv.accedo.elevate.app.ui.main.MainScreenViewModel
import tv.accedo.elevate.domain.model.device.DeviceType
import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel

/**
 * Main Activity
 */
class ElevateActivity : InjectableActivity() {

    val mainViewModel: ElevateViewModel by viewModels()
    val viewModel: ElevateViewModel get() = mainViewModel

    val livePlayerViewModel: SBTLivePlayerViewModel by viewModels()

    @Inject
    lateinit var deviceType: DeviceType

    @Inject
    lateinit var youboraOptionsFactory: AnalyticsSource

    @Inject
    lateinit var livePlayerViewsManager: LivePlayerStateHolder

    /**
     * Holds the latest intent handed over by onCreate or onNewIntent; each write replaces any
     * intent not yet read.
     */
    @JvmField val pendingIntent = MutableStateFlow<Intent?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Installed before super.onCreate, the point at which the AndroidX splash screen expects
        // to be installed.
        installSplashScreen()

        super.onCreate(savedInstanceState)

        // Injected fields are read only after super.onCreate. Phones are locked to portrait; other
        // device types leave orientation to the system.
        requestedOrientation =
            if (deviceType == DeviceType.Mobile) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        // Content draws behind the system bars, so composables must apply window insets
        // themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        var current: Intent?
        do {
            current = pendingIntent.value
        } while (!pendingIntent.compareAndSet(current, intent))
        // The launch intent now lives only in pendingIntent; the activity's own intent is cleared.
        intent = null

        lifecycle.addObserver(livePlayerViewModel)
        lifecycle.addObserver(livePlayerViewsManager)

        livePlayerViewModel.modelHolder = ModelHolder(youboraOptionsFactory)

        val castDelegate = CastDelegate(this)
        // The delegate's background thread ends with this activity.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = castDelegate.onDestroy(owner)
        })
        val mainScreenViewModel: MainScreenViewModel by viewModels()

        setContent {
            SettingsDialogContent(
                this@ElevateActivity,
                castDelegate,
                mainScreenViewModel
            )
        }
    }

    /**
     * Registered as a field initializer, before the activity starts, as registerForActivityResult
     * requires; the permission result is ignored.
     */
    @JvmField val activityResultLauncher = registerForActivityResult(RequestPermission()) {}

    /**
     * Unlike onCreate, this leaves the activity's own intent as it is; only pendingIntent receives
     * the new one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        var current: Intent?
        do {
            current = pendingIntent.value
        } while (!pendingIntent.compareAndSet(current, intent))
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        livePlayerViewModel.onPipEvent(PictureInPictureModeChanged(isInPictureInPictureMode))
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        livePlayerViewModel.onPipEvent(OnUserLeaveHintEvent.INSTANCE)
    }
}
