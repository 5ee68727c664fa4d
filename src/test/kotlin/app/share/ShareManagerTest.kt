/*
 * Checks that sharing a movie starts a chooser whose wrapped ACTION_SEND intent carries the
 * asset's web link, built from the movie id.
 */
package app.share

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.accedo.elevate.domain.model.Movie

@RunWith(RobolectricTestRunner::class)
class ShareManagerTest {
    @Test
    fun sharesTheAssetWebLinkThroughAChooser() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ShareManager(app).shareAsset(Movie(id = "m1", title = "Film"))
        // Robolectric records activities started from the application, so the share call's intent
        // can be read back without a real chooser appearing.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // For movie id m1 the link must end in /movie/m1.
        assertEquals("https://web.stg.videoapp.example/movie/m1", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
