/*
 * Describes a playable catalogue item and derives display, progress and ad-targeting values from
 * its raw fields. The progress getters divide watchedPosition by duration, both in milliseconds,
 * and guard against zero. contentMacrosForAds builds its title, episode, season and series values
 * from private getters. Those getters branch on whether the asset is an Episode or a
 * SupplementaryAsset, and on its content type.
 */
package tv.accedo.elevate.domain.model

import kotlinx.serialization.Serializable
import tv.accedo.elevate.domain.Ad
import tv.accedo.elevate.domain.extension.durationInMillsToFormattedString
import tv.accedo.elevate.domain.model.download.DownloadState

@Serializable
sealed interface MediaAsset : Asset {
    val assetUrl: String
    /**
     * Empty for any asset that is not an Episode.
     */
    val assetSeasonId: String
        get() = when (this) {
            is Episode -> this.seasonId
            else -> ""
        }

    val licAssetUrl: String
    val adUnit: String
    val audio: String
    val audiosList: List<String>
    val subtitlesList: List<String>
    val downloadPath: String
    val downloadBytes: Long
    val downloadProgress: Float
    val media: String
    val mediaProvider: String
    val state: DownloadState
    val watchedPosition: Long
    val casts: List<String>
    val directors: List<String>
    val createdBy: String
    val customMessage: String?
    val publishDate: Long
    val releaseYear: String
    val duration: Long
    /**
     * Formats the remaining milliseconds; for example, a duration of 600000 with a position of
     * 150000 formats 450000.
     */
    val timeLeftString: String
        get() = (duration - watchedPosition).durationInMillsToFormattedString()
    val availability: AssetAvailability
    val durationString: String
    val genres: List<Genre>
    val color: String
    val longDescription: String
    val tags: List<String>
    val resolution: String
    /**
     * Integer division drops the sub-second part before conversion, so 90500 ms gives 90.0.
     */
    val milDurationInSeconds: Double
        get() = (duration / 1000).toDouble()
    val myListInfo: MyListInfo
    val countryOfOrigin: String
    val ads: Ad?
    val contentDescriptorString: String
    val contentType: VideoContentType
    val parentalRatingString: String
    val parentalRatingData: List<ParentalRatingData>
    val subtitlesSources: List<SubtitleSource>
    /**
     * Groups episodes under their show and supplementary items under their parent asset; all other
     * assets use their own id.
     */
    val titleId: String
        get() = when (this) {
            is Episode -> this.showId
            is SupplementaryAsset -> this.parentAssetId
            else -> this.id
        }

    /**
     * Falls back to the episode's own title when showTitle is empty.
     */
    val titleName: String
        get() = when (this) {
            is Episode -> this.showTitle.ifEmpty { this.title }
            else -> this.title
        }

    /**
     * True only for partial progress, which excludes unstarted assets and assets at 98% or more.
     */
    val canUserContinueWatching: Boolean
        get() = watchedProgress > 0f && watchedProgress < 0.98f

    /**
     * Zero when either value is not positive, which avoids dividing by zero; for example, 30000 of
     * 120000 gives 0.25.
     */
    val watchedProgress: Float
        get() =
            if (watchedPosition > 0 && duration > 0) {
                watchedPosition.toFloat() / duration.toFloat()
            } else {
                0f
            }

    /**
     * Arguments are positional, so their order must match the ContentMacrosForAds constructor;
     * genres and tags are joined with commas, and the rating string goes through ParentalRating.
     */
    val contentMacrosForAds: ContentMacrosForAds
        get() = ContentMacrosForAds(
            titleId,
            contentEpisodeMacro,
            contentTitle,
            contentSeriesMacro,
            contentSeasonMacro,
            this.genres.joinToString(",") { it.name },
            "0",
            mediaProvider,
            "JLBCU7",
            this.tags.joinToString(","),
            ParentalRating.getParentalRatingForAds(parentalRatingString),
            "pt-br",
            "demo"
        )

    private val contentEpisodeMacro: String
        get() = when (this) {
            is Episode -> this.episodeNumber.toString()
            else -> ""
        }

    /**
     * Yields a season number only for Series or MiniSeries episodes, and is blank otherwise.
     */
    private val contentSeasonMacro: String
        get() = when (this) {
            is Episode -> when (contentType) {
                VideoContentType.Series, VideoContentType.MiniSeries ->
                    this.seasonNumber.toString()

                else -> ""
            }

            else -> ""
        }

    /**
     * Repeats the season rule, but yields the show title instead of a number.
     */
    private val contentSeriesMacro: String
        get() = when (this) {
            is Episode -> when (contentType) {
                VideoContentType.Series, VideoContentType.MiniSeries ->
                    contentTitle

                else -> ""
            }

            else -> ""
        }

    /**
     * Child assets report their show or parent title, and all other assets report their own title.
     */
    private val contentTitle: String
        get() = when (this) {
            is Episode -> this.showTitle
            is SupplementaryAsset -> this.parentAssetTitle
            else -> this.title
        }
}
