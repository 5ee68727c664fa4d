/*
 * Turns a media asset, with its analytics and profile data, into Cast MediaInfo objects for the
 * receiver. buildMediaInfo handles live Programs and buildVodMediaInfo handles other assets. Each
 * builder fills a generic MediaMetadata with a title, images from filterImages, the rating, an id
 * and a LIVE or VOD tag, then hands a JSONObject to putCustomData before setting it as the custom
 * data. putCustomData writes subtitle tracks for non-live assets, analytics fields, profile ids
 * when a profile exists, and fields chosen by the asset's class.
 */
package app.cast2

import android.net.Uri
import app.media.contentTypeFor
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.common.images.WebImage
import org.json.JSONObject
import tv.accedo.elevate.domain.model.Episode
import tv.accedo.elevate.domain.model.Image
import tv.accedo.elevate.domain.model.MediaAsset
import tv.accedo.elevate.domain.model.Movie
import tv.accedo.elevate.domain.model.Program
import tv.accedo.elevate.domain.model.SupplementaryAsset
import tv.accedo.elevate.domain.model.VideoContentType

object CastMediaInfos {

  /**
   * Builds a live-stream MediaInfo keyed by the program's channel id; mediaStreamConfig only
   * matters for DRM-protected programs and is ignored otherwise.
   */
  fun buildMediaInfo(
    mediaStreamConfig: JSONObject?,
    mediaInfo: CastMediaMetadata,
  ): MediaInfo {
    val media = mediaInfo.media
    // The asset must be a Program, because any other MediaAsset makes this cast throw
    // ClassCastException.
    val program = media.asset as Program
    val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_GENERIC)

    metadata.putString(MediaMetadata.KEY_TITLE, program.title)
    metadata.putString(MediaMetadata.KEY_SUBTITLE, program.episodeName)
    // Adds one WebImage per Logo image, in list order, since filterImages keeps only logos for a
    // Program.
    filterImages(media.asset).forEach { metadata.addImage(WebImage(Uri.parse(it.url))) }

    metadata.putString("rating", program.parentalRatingString)
    metadata.putString("mediaId", program.channelId)
    metadata.putString("mediaType", "LIVE")

    val builder = MediaInfo.Builder(program.channelId)
      .setStreamType(MediaInfo.STREAM_TYPE_LIVE)
      .setContentType(MediaInfo.STREAM_TYPE_LIVE.contentTypeFor())
      .setMetadata(metadata)
      .setContentUrl(program.streamUrlForChromecast)


    // A protected program with a non-null config reuses the caller's object itself, so
    // putCustomData writes its fields into that same JSONObject; every other case starts from a
    // new empty one.
    var streamConfig = if (program.isDRMProtected() && mediaStreamConfig != null) {
      mediaStreamConfig
    } else JSONObject()

    putCustomData(streamConfig, mediaInfo)
    builder.setCustomData(streamConfig)

    return builder.build()
  }

  /**
   * The VOD form of [buildMediaInfo] for the Brightcove player's movies, episodes and extras: a
   * buffered stream of the asset's source (assetUrl), with the same metadata and custom data.
   */
  fun buildVodMediaInfo(mediaInfo: CastMediaMetadata): MediaInfo {
    val asset = mediaInfo.media.asset
    val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_GENERIC)
    metadata.putString(MediaMetadata.KEY_TITLE, asset.title)
    filterImages(asset).forEach { metadata.addImage(WebImage(Uri.parse(it.url))) }
    metadata.putString("rating", asset.parentalRatingString)
    // The asset id serves as both the MediaInfo content id and mediaId.
    metadata.putString("mediaId", asset.id)
    metadata.putString("mediaType", "VOD")
    return MediaInfo.Builder(asset.id)
      .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
      .setContentType(MediaInfo.STREAM_TYPE_BUFFERED.contentTypeFor())
      .setMetadata(metadata)
      .setContentUrl(asset.assetUrl)
      .setCustomData(JSONObject().also { putCustomData(it, mediaInfo) })
      .build()
  }

  /** Adds subtitle tracks and analytics options for the receiver to [customData]. */
  fun putCustomData(customData: JSONObject, mediaMetadata: CastMediaMetadata) {
    val asset = mediaMetadata.media.asset
    var subtitles: ArrayList<JSONObject>? = null

    // Subtitle tracks go only to non-Program assets with at least one source; a Program or an
    // empty list leaves subtitles null, so no subtitle keys are written below.
    if (mediaMetadata.media.asset.subtitlesSources.isNotEmpty() && mediaMetadata.media.asset !is Program) {
      subtitles = ArrayList()
      for (subtitle in mediaMetadata.media.asset.subtitlesSources) {
        val jsonSubtitle = JSONObject()
        jsonSubtitle.put("src", subtitle.subtitleUrl)
        jsonSubtitle.put("srclang", subtitle.subtitleLang)
        jsonSubtitle.put("label", subtitle.subtitleLabel)
        subtitles.add(jsonSubtitle)
      }
    }

    if (subtitles != null) {
      customData.put("subtitles", subtitles)
      customData.put("subtitlesActive", true)
      // The active language is always pt-BR, whatever languages the tracks carry.
      customData.put("subtitlesLang", "pt-BR")
    }

    var npawCustomOptions = mediaMetadata.analyticsMetadata

    customData.put("accountCode", npawCustomOptions.npawAccountCode)
    customData.put("appName", npawCustomOptions.npawChromecastAppName)
    customData.put("rating", asset.parentalRatingString)
    customData.put("contentTitle", asset.titleName)
    customData.put("appReleaseVersion", npawCustomOptions.releaseVersion)

    // Only the first audio entry and, below, the first genre name are sent; an empty list leaves
    // its key out.
    if (asset.audiosList.isNotEmpty()) customData.put(
      "contentLanguage",
      asset.audiosList[0],
    )

    if (asset.genres.isNotEmpty())
      customData.put("contentGenre", asset.genres[0].name)


    customData.put("contentCustomDimension4", VideoContentType.getContentTypeString(asset.contentType))

    // Without a profile, username and contentCustomDimension2 are left out.
    if(mediaMetadata.profile != null){
      var profile = mediaMetadata.profile;
      customData.put("username", profile!!.parentUserId)
      customData.put("contentCustomDimension2", profile.id)
    }

    when (mediaMetadata.media.asset) {
      is Program -> {
        val program = mediaMetadata.media.asset as Program
        val titleContentId = program.macros.titleContentId
        // An empty titleContentId falls back to macros.contentId, e.g. titleContentId "" with
        // contentId "A1" sends contentId A1.
        customData.put("contentId", if (titleContentId.isEmpty()) program.macros.contentId else titleContentId)
        customData.put("contentProgram", (mediaMetadata.media.asset as Program?)!!.title)
        // Simulcast channels report SIMULCAST; all other programs report FAST.
        customData.put("contentPlaybackType", if ((mediaMetadata.media.asset as Program?)!!.isChannelSimulcast) "SIMULCAST" else "FAST")
        customData.put("contentChannel", (mediaMetadata.media.asset as Program?)!!.channelName)
        customData.put("contentCustomDimension1", (mediaMetadata.media.asset as Program?)!!.macros.contentProducerName)
        customData.put("contentCustomDimension3", "LIVE")
      }
      is Movie -> {
        customData.put("contentId", (mediaMetadata.media.asset as Movie?)!!.id)
        customData.put("contentPlaybackType", "VOD")
        // contentDuration is taken from milDurationInSeconds only when duration is above zero; a
        // duration of zero or less omits the key.
        if ((mediaMetadata.media.asset as Movie?)!!
            .duration > 0
        ) customData.put("contentDuration", (mediaMetadata.media.asset as Movie?)!!.milDurationInSeconds)
        customData.put("contentCustomDimension3", "VOD")
      }
      is Episode -> {
        customData.put("contentId", (mediaMetadata.media.asset as Episode?)!!.id)
        customData.put("contentPlaybackType", "VOD")
        if ((mediaMetadata.media.asset as Episode?)!!
            .duration > 0
        ) customData.put("contentDuration", (mediaMetadata.media.asset as Episode?)!!.milDurationInSeconds)
        customData.put("contentSeason", (mediaMetadata.media.asset as Episode?)!!.seasonId)
        customData.put("contentCustomDimension3", "VOD")
      }
      is SupplementaryAsset -> {
        // Supplementary assets get contentId and an optional duration only, with no
        // contentPlaybackType or contentCustomDimension3, and asset types not listed add nothing
        // here.
        customData.put("contentId", (mediaMetadata.media.asset as SupplementaryAsset?)!!.id)
        if ((mediaMetadata.media.asset as SupplementaryAsset?)!!
            .duration > 0
        ) customData.put("contentDuration", (mediaMetadata.media.asset as SupplementaryAsset?)!!.milDurationInSeconds)
      }
      else -> Unit
    }
  }

  /**
   * Programs keep only Logo images, and all other assets keep Backdrop and Poster images; either
   * way the result is a new list in the order of asset.images.
   */
  fun filterImages(asset: MediaAsset): ArrayList<Image> =
    when (asset) {
      is Program -> asset.images.filterTo(ArrayList()) { it.type == Image.Type.Logo }
      else -> asset.images.filterTo(ArrayList()) { it.type == Image.Type.Backdrop || it.type == Image.Type.Poster }
    }
}
