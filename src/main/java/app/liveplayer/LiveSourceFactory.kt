package app.liveplayer

import android.content.Context
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import br.com.sbt.mais.R
import tv.accedo.elevate.domain.model.DrmToken

/**
 * Builds the live player's media items and sources. A DRM token from the middleware makes the item
 * Widevine-protected: the licence server (R.string.live_drm_license_url) gets the token in the
 * x-dt-auth-token header.
 */
class LiveSourceFactory(private val context: Context) {

    fun createSource(url: String, mimeType: String, token: DrmToken?): MediaItem {
        val builder = MediaItem.Builder().setUri(url).setMimeType(mimeType)
        if (token != null) {
            builder.setDrmConfiguration(
                MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                    .setLicenseUri(context.getString(R.string.live_drm_license_url))
                    .setLicenseRequestHeaders(mapOf("x-dt-auth-token" to token.token))
                    .build()
            )
        }
        return builder.build()
    }

    /** HLS goes through the default factory, which plays it when Media3's HLS module is present. */
    fun createHlsSource(url: String, token: DrmToken?): MediaSource =
        DefaultMediaSourceFactory(context).createMediaSource(createSource(url, MimeTypes.APPLICATION_M3U8, token))
}
