/*
 * Builds cast MediaInfo for live programs and checks the stream type, content URL and custom data.
 * The license URL from the given JSON is copied into custom data only when the program has a DRM
 * asset id. contentId is present either way.
 */
package app.cast2

import com.google.android.gms.cast.MediaInfo
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.accedo.elevate.domain.model.LiveMedia
import tv.accedo.elevate.domain.model.Program
import tv.accedo.elevate.domain.model.cms.AnalyticsMetadata

@RunWith(RobolectricTestRunner::class)
class CastMediaInfosTest {

    /**
     * Every program is given the same license JSON and analytics metadata, so any difference in
     * custom data comes from the program alone.
     */
    private fun info(program: Program) = CastMediaInfos.buildMediaInfo(
        JSONObject().put("licenseUrl", "https://drm/lic"),
        CastMediaMetadata(LiveMedia(program), null, AnalyticsMetadata(npawAccountCode = "acc")),
    )

    @Test
    fun liveCastCarriesTheDrmConfigOnlyForProtectedPrograms() {
        val drm = info(Program(channelId = "ch1", drmAssetId = "drm-1", streamUrlForChromecast = "https://cdn/ch1.mpd"))
        assertEquals(MediaInfo.STREAM_TYPE_LIVE, drm.streamType)
        assertEquals("https://cdn/ch1.mpd", drm.contentUrl)
        assertEquals("https://drm/lic", drm.customData!!.getString("licenseUrl"))
        assertEquals("LIVE", drm.customData!!.getString("contentCustomDimension3"))
        assertEquals("acc", drm.customData!!.getString("accountCode"))

        val clear = info(Program(channelId = "ch2"))
        assertFalse(clear.customData!!.has("licenseUrl"))
        assertTrue(clear.customData!!.has("contentId"))
    }
}
