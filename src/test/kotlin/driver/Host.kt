package driver

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.firebase.FirebaseApp
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** What the Android host does at process start that Robolectric leaves out. */
object Host {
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
}
