/*
 * Checks that each ad-macro builder turns its inputs into a map whose keys match that builder's
 * own key mappings exactly. Live programs and VOD assets both go through ContentAdMacros, and a
 * null asset yields an empty map.
 */
package app.ads.macros

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.accedo.elevate.domain.model.Movie
import tv.accedo.elevate.domain.model.Program
import tv.accedo.elevate.domain.model.ProgramMacros

@RunWith(RobolectricTestRunner::class)
class AdMacrosTest {

    @Test
    fun liveProgramMacrosCarryTheChannelAndEveryValueHasAMacroName() {
        val content = ContentAdMacros(Program(macros = ProgramMacros(contentId = "p1", channelName = "SBT"))).toMap()
        assertEquals("p1", content["content_id"])
        assertEquals("SBT", content["channel_name"])
        // Comparing whole key sets, not sizes, catches both a value emitted with no macro name and
        // a mapped macro the builder left unfilled.
        assertEquals(ContentAdMacros.getKeyMappings().keys, content.keys)
        val player = PlayerAdMacros("1280", "720")
        assertEquals(listOf("1280", "720", "1", "0"), listOf("w", "h", "ap", "mute").map { player.toMap()[it] })
        assertEquals(PlayerAdMacros.getKeyMappings().keys, player.toMap().keys)
        val user = UserAdMacros("127.0.0.1", "UA", "dev-1", "BR").toMap()
        assertEquals(listOf("127.0.0.1", "dev-1", "aaid"), listOf("ip", "did", "ifa_type").map { user[it] })
        assertEquals(UserAdMacros.getKeyMappings().keys, user.keys)
        val custom = CustomAdMacros("prod-1.4.1").toMap()
        assertEquals(listOf("prod-1.4.1", "Android"), listOf("AV_CUSTOM_1", "AV_CUSTOM_2").map { custom[it] })
        // The third custom value is a timestamp taken when the map is built, so only its shape can
        // be asserted: a four-digit year, then month, day, hours, minutes and seconds.
        assertTrue((custom["AV_CUSTOM_3"] as String).matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))
        assertEquals(CustomAdMacros.getKeyMappings().keys, custom.keys)
    }

    @Test
    fun vodAssetsHaveNoChannelAndNoAssetGivesNoMacros() {
        val vod = ContentAdMacros(Movie(id = "m1", title = "Filme")).toMap()
        assertFalse(vod.containsKey("channel_name"))
        assertEquals(listOf("Filme", "0", "pt-br", "demo"),
            listOf("content_title", "content_livestream", "language", "network_name").map { vod[it] })
        assertTrue(ContentAdMacros(null).toMap().isEmpty())
    }
}
