/*
 * Boots the application under Robolectric and checks that the analytics dispatcher holds exactly
 * two trackers, in order. It then checks that a tracked event reaches the event tracker's log. A
 * Timber tree captures messages tagged "EventTracker" and is uprooted in finally, so it cannot
 * leak into later tests.
 */
package app.analytics2

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.events.EventTracker
import app.navigation7.NavLinkConfigurer
import app.tracking.ApplicationTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timber.log.Timber
import tv.accedo.elevate.app.ElevateApplication

@RunWith(RobolectricTestRunner::class)
class StartupAnalyticsTest {
    @Test
    fun appStartSetsUpTheTrackersAndEventsReachThem() {
        ApplicationProvider.getApplicationContext<ElevateApplication>()
        // Idling the main looper lets startup work posted to the main thread finish before the
        // tracker list is read.
        shadowOf(Looper.getMainLooper()).idle()
        val dispatcher = Analytics.DEFAULT.instance as EventDispatcher
        assertEquals(listOf(ApplicationTracker::class, EventTracker::class), dispatcher.trackers.map { it!!::class })

        val logged = mutableListOf<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (tag == "EventTracker") logged += message
            }
        }
        Timber.plant(tree)
        try {
            // The search event goes out with the app's default properties; the Sentry tracker
            // stays quiet while Sentry is not running.
            dispatcher.track(NavLinkConfigurer("news", 6))
            // single() fails if nothing was logged or more than one message was, so the event must
            // reach the event tracker exactly once.
            assertTrue(logged.single(), logged.single().startsWith("action.search {appName="))
            assertTrue(logged.single().endsWith("searchQuery=news}"))
            // An event with no name is refused.
            assertThrows(IllegalArgumentException::class.java) { dispatcher.track { } }
        } finally {
            Timber.uproot(tree)
        }
    }
}
