/*
 * Episode is an immutable, serializable and parcelable episode record that fulfils MediaAsset and
 * adds show, season and episode numbering fields. Both update methods return a copy that overlays
 * show-level presentation data (images, show title, ad unit, provider, genres, rating, content
 * type) taken from a Show or from another Episode, leaving the receiver untouched.
 */
package tv.accedo.elevate.domain.model

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import tv.accedo.elevate.domain.Ad
import tv.accedo.elevate.domain.extension.getImage
import tv.accedo.elevate.domain.model.download.DownloadState

/**
 * Only id lacks a default, so kotlinx.serialization can decode a payload carrying just an id and
 * fill every other field with its empty or zero default.
 */
@Serializable
@Parcelize
data class Episode(
    override val id: String,
    override val title: String = "",
    override val description: String = "",
    override val longDescription: String = "",
    override val images: List<Image> = emptyList(),
    override val directors: List<String> = emptyList(),
    override val casts: List<String> = emptyList(),
    override val genres: List<Genre> = emptyList(),
    override val parentalRatingData: List<ParentalRatingData> = emptyList(),
    override val parentalRatingString: String = "",
    override val contentDescriptorString: String = "",
    override val publishDate: Long = 0L,
    override val media: String = "",
    override val duration: Long = 0L,
    override val durationString: String = "",
    override val contentType: VideoContentType = VideoContentType.Undefined,
    val showId: String = "",
    val showTitle: String = "",
    val showImages: List<Image> = emptyList(),
    val seasonNumber: Int = 0,
    val seasonId: String = "",
    val episodeNumber: Int = 0,
    val codecInfo: CodecInfo = CodecInfo(),
    override val watchedPosition: Long = 0L,
    override val isFavorite: Boolean = false,
    override val downloadProgress: Float = 0F,
    override val state: DownloadState = DownloadState.Idle,
    override val downloadBytes: Long = 0L,
    override val downloadPath: String = "",
    override val ads: Ad? = null,
    override val audio: String = "",
    override val color: String = "",
    override val resolution: String = "",
    override val countryOfOrigin: String = "",
    override val createdBy: String = "",
    override val releaseYear: String = "",
    override val subtitlesList: List<String> = emptyList(),
    override val audiosList: List<String> = emptyList(),
    val lastViewedAt: String = "",
    override val myListInfo: MyListInfo = MyListInfo(),
    override val mediaProvider: String = "",
    override val tags: List<String> = emptyList(),
    override val adUnit: String = "",
    override val assetUrl: String = "",
    override val subtitlesSources: List<SubtitleSource> = emptyList(),
    override val availability: AssetAvailability = AssetAvailability.Available,
    override val customMessage: String? = null,
    override val licAssetUrl: String = "",
) : MediaAsset {
    // Fields not named in the copy, such as id, title, watchedPosition and download state, keep
    // this episode's values. Rating data and contentType are always replaced, even when the show's
    // are empty. Genres are replaced only when this episode has none: an episode with [] and a
    // show with [Drama] yields [Drama], but an episode with [Comedy] keeps [Comedy].
    fun updateEpisodeWithShowInfo(show: Show): Episode {
        // The image list always has three entries, in order Backdrop, HeroBackdrop, Poster, picked
        // by getImage from the show's images; this episode's own images are discarded.
        return copy(
            images = listOf(
                show.images.getImage(Image.Type.Backdrop),
                show.images.getImage(Image.Type.HeroBackdrop),
                show.images.getImage(Image.Type.Poster),
            ),
            showTitle = show.title,
            adUnit = show.adUnit,
            mediaProvider = show.mediaProvider,
            genres = genres.ifEmpty { show.genres },
            parentalRatingData = show.parentalRatingData,
            parentalRatingString = show.parentalRatingString,
            contentType = show.contentType,
        )
    }

    // Reads the source episode's showTitle rather than its title, and picks the three images from
    // its images list, not from its showImages.
    fun updateEpisodeWithShowInfo(episode: Episode): Episode {
        return copy(
            images = listOf(
                episode.images.getImage(Image.Type.Backdrop),
                episode.images.getImage(Image.Type.HeroBackdrop),
                episode.images.getImage(Image.Type.Poster),
            ),
            showTitle = episode.showTitle,
            adUnit = episode.adUnit,
            mediaProvider = episode.mediaProvider,
            genres = genres.ifEmpty { episode.genres },
            parentalRatingData = episode.parentalRatingData,
            parentalRatingString = episode.parentalRatingString,
            contentType = episode.contentType,
        )
    }
}
