/*
 * Reads the options provider class named in the app's merged manifest meta-data and creates it by
 * reflection through its no-argument constructor, as the Cast framework does. It then checks the
 * CastOptions it returns.
 */
package tv.accedo.elevate.ui.cast

import android.content.Context
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.cast.framework.OptionsProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.accedo.vdk.chromecast.ExpandedControlsActivity

/** The Cast framework finds the app's options provider, which targets the default receiver. */
@RunWith(RobolectricTestRunner::class)
class CustomCastOptionsProviderTest {
    @Test
    fun manifestProviderUsesDefaultReceiverAndExpandedControls() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val meta = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        // The !! fails the test with a NullPointerException when the meta-data key is missing.
        val provider = Class.forName(meta.getString("com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME")!!)
            .getDeclaredConstructor().newInstance() as OptionsProvider
        val options = provider.getCastOptions(context)
        // chromecast_application_id is empty, so the default media receiver is used.
        assertEquals("CC1AD845", options.receiverApplicationId)
        // The expanded controller is the activity from tv.accedo.vdk.chromecast.
        assertEquals(ExpandedControlsActivity::class.java.name, options.castMediaOptions!!.expandedControllerActivityClassName)
        // resumeSavedSession lets the framework rejoin a Cast session that was running earlier.
        assertTrue(options.resumeSavedSession)
    }
}
