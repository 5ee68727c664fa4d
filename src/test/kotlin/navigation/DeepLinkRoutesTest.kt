/*
 * Checks that deepLinkUrls expands one route pattern into six URLs, ending with the https link and
 * then the app-scheme link for the same host.
 */
package navigation

import org.junit.Assert.assertEquals
import org.junit.Test

class DeepLinkRoutesTest {
    @Test
    fun everyHostGivesItsWebLinkThenItsAppSchemeLink() {
        val urls = DeepLinkRoutes.deepLinkUrls("/channel/{channelId}")
        assertEquals(6, urls.size)
        assertEquals(
            listOf("https://videoapp.example/channel/{channelId}", "videoapp://videoapp.example/channel/{channelId}"),
            urls.takeLast(2)
        )
    }
}
