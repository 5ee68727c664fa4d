/*
 * Shows that getResourceString prefers an entry from the cache composition local, keyed by the
 * resource's entry name, over the Android string resource.
 */
package app.i18n

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import br.com.sbt.mais.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class ResourceStringsTest {

    @Test
    fun cmsStringWinsOverTheResourceWhichIsTheFallback() {
        val texts = mutableListOf<String>()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            CompositionLocalProvider(ResourceStrings.cache provides mapOf("search" to "Pesquisar")) {
                texts += ResourceStrings.getResourceString(R.string.search)
                texts += ResourceStrings.getResourceString(R.string.more)
            }
        }
        // setContent only schedules composition; idling the main looper runs it, which is what
        // fills texts.
        shadowOf(Looper.getMainLooper()).idle()
        // Only the first two entries are compared, because recomposition may append the pair
        // again.
        assertEquals(listOf("Pesquisar", "Mais"), texts.take(2))
    }
}
