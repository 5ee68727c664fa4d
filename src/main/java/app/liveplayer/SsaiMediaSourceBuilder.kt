/*
 * Builds the playback source for a live program. It looks up an SSAI URL template for the
 * program's channel, fills its placeholders with ad unit, app, session, user, content and version
 * values, and falls back to the plain stream URL when there is no template. It then rejects a
 * protected program that has no DRM token, copies the program and live media with the chosen URL,
 * and picks a DASH or HLS source from the URL path's extension. A null result means a missing
 * token or an empty URL; otherwise the caller gets the updated media paired with its source.
 */
package app.liveplayer

import android.net.Uri

import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.source.MediaSource

import app.ads.advertisingId
import app.ads.encodedValue
import app.ads.userAgent
import app.ads.macros.ContentAdMacros
import app.ads.macros.CustomAdMacros
import app.ads.macros.PlayerAdMacros
import app.ads.macros.UserAdMacros
import app.params.ParamKeys

import timber.log.Timber

import tv.accedo.elevate.domain.model.DrmToken
import tv.accedo.elevate.domain.model.LiveMedia
import tv.accedo.elevate.domain.model.Media
import tv.accedo.elevate.domain.model.Program
import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel

class SsaiMediaSourceBuilder(
    private val viewModel: SBTLivePlayerViewModel,
    private val media: Media,
    private val program: Program,
    private val liveMedia: LiveMedia
) {
    suspend fun build(
        drmResult: Result<DrmToken?>, streamUrl: String?
    ): Pair<LiveMedia, MediaSource>? {
        // A failed DRM result and a successful null token both become null here, so both fail the
        // protection check below.
        val token = drmResult.getOrNull()
        val context = viewModel.context.applicationContext
        // The asset must be a Program or the cast throws, and a channel with no map entry gives a
        // null template.
        val ssaiUrlTemplate = viewModel.configState.value.second.adsConfiguration
            .channelIdToSsaiItemMap[(media.asset as Program).channelId]?.ssaiUrlTemplate

        // An empty SSAI URL makes the player fall back to the stream URL further down.
        val ssaiUrl = if (ssaiUrlTemplate.isNullOrEmpty()) {
            ""
        } else {
            // The asset's own ad unit wins, and the configured default is used only when that one
            // is empty.
            val adUnit =
                media.asset.adUnit.ifEmpty { viewModel.configState.value.second.adsConfiguration.defaultFastAdUnit }
            val pName = context.applicationInfo.packageName
            val (paramName, paramValue) = viewModel.sessionPair
            // Both halves of the session pair must be non-null Strings, or these casts throw.
            val playerAdMacro =
                PlayerAdMacros(paramName as String, paramValue as String)
            val userAdMacro = UserAdMacros(
                viewModel.configState.value.second.viewerInfo.ip,
                context.userAgent.orEmpty(),
                context.advertisingId,
                viewModel.configState.value.second.viewerInfo.country
            )
            val contentAdMacros = ContentAdMacros(media.asset)
            val packageName = context.applicationInfo.packageName
            var appVersion: String = viewModel.configState.value.second.currentVersion
            // Checks run in order and the first match wins, so with version 5.2 a package
            // containing "uat" gives "uat-5.2", while one containing both "dev" and "beta" gives
            // "dev-5.2".
            appVersion = when {
                packageName.contains("dev") -> "dev-$appVersion"
                packageName.contains("uat") -> "uat-$appVersion"
                packageName.contains("beta") -> "beta-$appVersion"
                else -> "prod-$appVersion"
            }
            val customAdMacros = CustomAdMacros(appVersion)
            // The ad unit uses a brace placeholder, while every macro below uses a square-bracket
            // placeholder built from its key mapping.
            var urlTemp = ssaiUrlTemplate.replace("{ad_unit}", adUnit)
            // Each macro key is replaced by its bracketed placeholder with the encoded value
            mapOf(
                "app_bundle" to pName,
                "app_name" to "+ExampleTV",
                "app_store_url" to "https://play.google.com/store/apps/details?id=com.example.tvapp",
                "inv_partner_domain" to "exampletv.example"
            ).forEach { (t, u) ->
                val generic = "[${ParamKeys.keyMappings()[t]}]"
                // A key missing from its mapping produces the literal placeholder "[null]", and
                // each value is encoded before it is inserted.
                val encodedValue = u.toString().encodedValue
                urlTemp = urlTemp.replace(generic, encodedValue)
            }
            // Each group replaces every occurrence of its placeholders in the current URL, and any
            // placeholder that no group matches stays in the URL as written.
            playerAdMacro.toMap().forEach { (t, u) ->
                val generic = "[${PlayerAdMacros.getKeyMappings()[t]}]"
                val encodedValue = u.toString().encodedValue
                urlTemp = urlTemp.replace(generic, encodedValue)
            }

            contentAdMacros.toMap().forEach { (t, u) ->
                val generic = "[${ContentAdMacros.getKeyMappings()[t]}]"
                val encodedValue = u.toString().encodedValue
                urlTemp = urlTemp.replace(generic, encodedValue)
            }
            userAdMacro.toMap().forEach { (t, u) ->
                val generic = "[${UserAdMacros.getKeyMappings()[t]}]"
                val encodedValue = u.toString().encodedValue
                urlTemp = urlTemp.replace(generic, encodedValue)
            }

            customAdMacros.toMap().forEach { (t, u) ->
                val generic = "[${CustomAdMacros.getKeyMappings()[t]}]"
                val encodedValue = u.toString().encodedValue
                urlTemp = urlTemp.replace(generic, encodedValue)
            }
            Timber.d("[ExampleTV] SSAI URL: $urlTemp")
            urlTemp
        }

        // For example, a missing template with stream URL "s" yields "s", and a missing template
        // with a null stream URL yields "", which leads to the null return below.
        val playerUrl = ssaiUrl.ifEmpty { streamUrl ?: "" }
        // This check runs after the URL is built, so a protected program without a token returns
        // null even when the URL is valid.
        if (program.isDRMProtected() && token == null) {
            Timber.e("Stream is protected but DRM Token is null")
            return null
        }

        return if (playerUrl.isNotEmpty()) {
            // The player URL may be the SSAI URL, while the Chromecast field always keeps the raw
            // stream URL.
            val updatedProgram = program.copy(
                assetUrl = playerUrl, streamUrlForChromecast = streamUrl ?: ""
            )
            val updatedLiveMedia = liveMedia.copy(
                asset = updatedProgram
            )
            val url = playerUrl
            // A URL with no path throws instead of returning null, so callers must handle this
            // exception.
            val path = Uri.parse(playerUrl).path
                ?: throw Exception("Invalid URL or stream not supported")
            val type = when {
                path.endsWith(".mpd") -> "DASH"
                path.endsWith(".m3u8") -> "HLS"
                else -> ""
            }

            val source = when (type) {
                "DASH" -> {
                    // For DASH the factory only builds the media item, which is then wrapped in a
                    // DashMediaSource over a default HTTP data source.
                    val mediaItem = viewModel.playerFactory.createSource(url, "application/dash+xml", token)
                    DashMediaSource.Factory(DefaultHttpDataSource.Factory()).createMediaSource(mediaItem)
                }

                "HLS" -> {
                    viewModel.playerFactory.createHlsSource(
                        playerUrl, token
                    )
                }

                else -> {
                    // Any unrecognised extension is played through the same HLS source as ".m3u8".
                    viewModel.playerFactory.createHlsSource(
                        playerUrl, token
                    )
                }
            }

            updatedLiveMedia to source
        } else {
            Timber.e("Invalid URL or stream not supported")
            null
        }
    }
}
