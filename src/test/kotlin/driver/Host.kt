package driver

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Process
import com.google.firebase.FirebaseApp
import java.util.Properties
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import tv.accedo.elevate.app.pushnotifications.PushNotificationService

/** What the Android host does at process start that Robolectric leaves out. */
object Host {
    /** The host's browser: an activity of another package that takes http and https VIEW intents. */
    val BROWSER = ComponentName("org.host.browser", "org.host.browser.BrowserActivity")

    /**
     * Android runs the manifest's FirebaseInitProvider before the app starts; Robolectric does not
     * create the providers of the manifest, so its work (FirebaseApp from the google_app_id values) is
     * done here. Returns false when the values do not make a FirebaseApp.
     */
    fun startFirebase(context: Context): Boolean =
        FirebaseApp.getApps(context).isNotEmpty() || FirebaseApp.initializeApp(context) != null

    /**
     * A device on Wi-Fi: Robolectric's active network has no capabilities, which the app reads as
     * offline; here it gets the INTERNET capability, as a connected network has.
     */
    fun connectNetwork(context: Context) {
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    private var savedInfo: NetworkInfo? = null
    private var savedNetwork: Network? = null

    /**
     * Switches the connectivity that Android reports: off, the active network goes away and the
     * registered network callbacks hear onLost; on, it comes back (onAvailable, onCapabilitiesChanged).
     */
    fun setNetwork(context: Context, on: Boolean) {
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val shadow = shadowOf(manager)
        if (!on) {
            val network = manager.activeNetwork ?: return
            savedNetwork = network
            savedInfo = manager.activeNetworkInfo
            shadow.setActiveNetworkInfo(null)
            shadow.setDefaultNetworkActive(false)
            shadow.networkCallbacks.toList().forEach { it.onLost(network) }
        } else {
            val network = savedNetwork ?: return
            shadow.setDefaultNetworkActive(true)
            shadow.setActiveNetworkInfo(savedInfo)
            connectNetwork(context)
            savedNetwork = null
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)!!
            shadow.networkCallbacks.toList().forEach {
                it.onAvailable(network)
                it.onCapabilitiesChanged(network, capabilities)
            }
        }
    }

    /** Registers the host's browser for http and https VIEW intents, so resolveActivity finds one. */
    fun installBrowser(context: Context) {
        val pm = shadowOf(context.packageManager)
        pm.addActivityIfNotPresent(BROWSER)
        pm.addIntentFilterForActivity(BROWSER, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    /** The app's process importance as the activity manager reports it (FCM shows a notification itself only in the background). */
    fun setForeground(context: Context, foreground: Boolean) {
        val info = ActivityManager.RunningAppProcessInfo(context.packageName, Process.myPid(), arrayOf(context.packageName))
        info.importance = if (foreground) ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        else ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        shadowOf(context.getSystemService(ActivityManager::class.java)).setProcesses(listOf(info))
    }

    private var messages = 0

    /** Hands a message to the app's FirebaseMessagingService as FCM delivers one: data and notification keys. */
    fun push(context: Context, title: String, body: String) {
        val id = "driver-${++messages}"
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context.packageName).apply {
            putExtra("from", "driver")
            putExtra("google.message_id", id)
            putExtra("google.delivered_priority", "high")
            putExtra("google.sent_time", System.currentTimeMillis())
            putExtra("title", title)                         // data keys
            putExtra("body", body)
            putExtra("gcm.n.e", "1")                         // notification keys
            putExtra("gcm.notification.title", title)
            putExtra("gcm.notification.body", body)
        }
        val controller = Robolectric.buildService(PushNotificationService::class.java).create()
        try {
            controller.get().handleIntent(intent)
        } finally {
            controller.destroy()
        }
    }

    fun notifications(context: Context) =
        shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
}

/**
 * Runs the driver as a debuggable install: when the drive profile built a resource APK whose manifest
 * has android:debuggable (aapt --debug-mode, `driver.resourceApk`), Robolectric parses that one, so the
 * application's flags carry FLAG_DEBUGGABLE from the start, as on a device with a debug build.
 */
class DriverRunner(klass: Class<*>) : RobolectricTestRunner(klass) {
    override fun getBuildSystemApiProperties(): Properties? {
        val properties = super.getBuildSystemApiProperties() ?: return null
        val apk = System.getProperty("driver.resourceApk")?.takeIf { java.io.File(it).isFile } ?: return properties
        return Properties().apply { putAll(properties); setProperty("android_resource_apk", apk) }
    }
}
