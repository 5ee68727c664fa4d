package app.cast2

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.accedo.elevate.app.ElevateApplication
import tv.accedo.elevate.domain.model.Episode
import tv.accedo.elevate.domain.model.Program
import tv.accedo.elevate.domain.model.ProgramMacros
import tv.accedo.elevate.domain.model.account.Profile

/** The NPAW options the graph's AnalyticsSource (binding 25) builds for live and VOD assets. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsDataMapperTest {
    private val source = (ApplicationProvider.getApplicationContext<ElevateApplication>().generatedComponent() as AppComponent)
        .playerConfigSourceProvider.get() as AnalyticsSource

    @Test
    fun liveProgramsAndEpisodesAreTaggedByKind() {
        val profile = Profile(id = "p1", parentUserId = "u1")
        val live = source.buildMetadata(
            Program(id = "x", title = "News", channelName = "SBT", isChannelSimulcast = true,
                macros = ProgramMacros(contentId = "c9")), profile)
        // No title content id: the plain content id is reported; simulcast channels are SIMULCAST.
        assertEquals(listOf("c9", "LIVE", "SIMULCAST", true, "SBT", "u1", "p1"),
            listOf(live.l, live.A, live.q, live.m, live.f, live.T, live.z))
        assertEquals("FAST", source.buildMetadata(Program(id = "y"), null).q)

        val vod = source.buildMetadata(Episode(id = "e1", title = "Ep 1", showTitle = "Show", seasonId = "s1", duration = 90_500), null)
        assertEquals(listOf("e1", "VOD", "VOD", false, "Show", "Ep 1", "s1", 90.0),
            listOf(vod.l, vod.A, vod.q, vod.m, vod.v, vod.j, vod.t, vod.g))
        // Without an asset or profile only the configuration and screen fields are set.
        val bare = source.buildMetadata(null, null)
        assertNull(bare.A ?: bare.T ?: bare.l)
    }
}
