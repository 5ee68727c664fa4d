package driver

import android.content.Context
import com.google.firebase.FirebaseApp

/** What the Android host does at process start that Robolectric leaves out. */
object Host {
    /**
     * Android runs the manifest's FirebaseInitProvider before the app starts; Robolectric does not
     * create the providers of the manifest, so its work (FirebaseApp from the google_app_id values) is
     * done here. Returns false when the values do not make a FirebaseApp.
     */
    fun startFirebase(context: Context): Boolean =
        FirebaseApp.getApps(context).isNotEmpty() || FirebaseApp.initializeApp(context) != null
}
