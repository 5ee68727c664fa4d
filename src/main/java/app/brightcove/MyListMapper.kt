/*
 * Maps saved-list entries from the remote content model into domain media assets, and maps assets
 * back into requests. The paged overload sends every entry through the single-item overload with
 * isMyList set to true. That overload picks Episode, Movie or Show and fills images through the
 * image overload, which reads the Cloudinary configuration from the config store. The companion's
 * toMyListRequest reverses the mapping: Movie and Show go out with contentFormat "title" and any
 * other asset with "episode", the one value the single-item overload reads back as an Episode.
 */
package app.brightcove

import app.data.repository.ApplicationConfigDataStore
import app.model.PagedItems
import tv.accedo.elevate.data.remote.service.brightcove.model.SBTContentListResponse
import tv.accedo.elevate.data.remote.service.brightcove.model.SBTMyListContent
import tv.accedo.elevate.data.remote.service.brightcove.model.SBTMyListContentRequest
import tv.accedo.elevate.domain.model.Episode
import tv.accedo.elevate.domain.model.Genre
import tv.accedo.elevate.domain.model.Image
import tv.accedo.elevate.domain.model.MediaAsset
import tv.accedo.elevate.domain.model.Movie
import tv.accedo.elevate.domain.model.MyListInfo
import tv.accedo.elevate.domain.model.Show
import tv.accedo.elevate.domain.model.VideoContentType

/**
 * The three invoke overloads differ only in parameter types. The named-argument calls this(content
 * = contentItem) inside the single-item overload therefore resolve to the image overload rather
 * than recursing.
 */
class MyListMapper(private val applicationConfigurationDataStore: ApplicationConfigDataStore) {

    /**
     * totalCount is estimated from the number of items on this page. For example, 20 items with a
     * next page give totalCount 40; 20 items on the last page give totalCount 20.
     */
    operator fun invoke(sbtContentListResponse: SBTContentListResponse, pageNumber: Int): PagedItems<MediaAsset> =
        PagedItems(
            items = sbtContentListResponse.data.map { content -> invoke(contentItem = content, isMyList = true) },
            hasNextPage = sbtContentListResponse.pagination.hasNextPage,
            // Reports twice the loaded size while a next page exists
            totalCount = if (sbtContentListResponse.pagination.hasNextPage) sbtContentListResponse.data.size * 2 else sbtContentListResponse.data.size,
            page = pageNumber
        )

    /**
     * Chooses the asset type in two steps. A contentFormat equal to exactly "episode"
     * (case-sensitive) gives an Episode regardless of contentType. Otherwise contentType decides:
     * VideoContentType.Movie gives a Movie and every other value gives a Show. isMyList becomes
     * isFavorite. The entry's own id is kept in MyListInfo, while contentId becomes the asset id.
     */
    operator fun invoke(contentItem: SBTMyListContent, isMyList: Boolean): MediaAsset {
        return if (contentItem.contentFormat == "episode")
            // duration is parsed with toLongOrNull, so a non-numeric or blank string such as
            // "45min" yields 0 instead of throwing. genres always holds exactly one Genre built
            // from the single genre string. Only this Episode branch sets seasonId, showId and
            // showTitle from the entry.
            Episode(
                id = contentItem.contentId,
                title = contentItem.contentName,
                description = contentItem.shortDescriptionTitle,
                longDescription = contentItem.shortDescriptionEpisode,
                images = this(content = contentItem),
                genres = listOf(Genre(name = contentItem.genre)),
                parentalRatingString = contentItem.parentalRating,
                durationString = contentItem.shortDescriptionTitle,
                duration = contentItem.duration.toLongOrNull() ?: 0,
                seasonId = contentItem.seasonId,
                myListInfo = MyListInfo(
                    contentItemId = contentItem.id
                ),
                adUnit = contentItem.adUnit,
                showId = contentItem.titleId,
                showTitle = contentItem.titleName,
                contentType = VideoContentType.fromContentString(contentItem.contentType),
                isFavorite = isMyList,
            )
        else VideoContentType.fromContentString(contentItem.contentType).let { contentType ->
            when (contentType) {
                // Movie is built without contentType or seasonId, unlike the Episode and Show
                // branches.
                VideoContentType.Movie -> Movie(
                    id = contentItem.contentId,
                    title = contentItem.contentName,
                    description = contentItem.shortDescriptionTitle,
                    longDescription = contentItem.shortDescriptionEpisode,
                    images = this(content = contentItem),
                    genres = listOf(Genre(name = contentItem.genre)),
                    parentalRatingString = contentItem.parentalRating,
                    durationString = contentItem.shortDescriptionTitle,
                    duration = contentItem.duration.toLongOrNull() ?: 0,
                    myListInfo = MyListInfo(
                        contentItemId = contentItem.id
                    ),
                    adUnit = contentItem.adUnit,
                    isFavorite = isMyList
                )
                else -> Show(
                    id = contentItem.contentId,
                    title = contentItem.contentName,
                    description = contentItem.shortDescriptionTitle,
                    longDescription = contentItem.shortDescriptionEpisode,
                    images = this(content = contentItem),
                    genres = listOf(Genre(name = contentItem.genre)),
                    parentalRatingString = contentItem.parentalRating,
                    durationString = contentItem.shortDescriptionTitle,
                    duration = contentItem.duration.toLongOrNull() ?: 0,
                    myListInfo = MyListInfo(
                        contentItemId = contentItem.id
                    ),
                    adUnit = contentItem.adUnit,
                    contentType = VideoContentType.fromContentString(contentItem.contentType),
                    isFavorite = isMyList,
                )
            }
        }
    }

    /**
     * Uses the same image mapping as ContinueWatchingMapper, returning zero to two images with
     * Backdrop first.
     */
    operator fun invoke(content: SBTMyListContent): List<Image> =
        listOfNotNull(
            Image.getImage(
                type = Image.Type.Backdrop,
                imageSourcePath = content.cardImage,
                cloudinaryConfiguration = applicationConfigurationDataStore.currentConfig.cloudinaryConfiguration
            ),
            Image.getImage(
                type = Image.Type.HeroBackdrop,
                imageSourcePath = content.backgroundImage,
                cloudinaryConfiguration = applicationConfigurationDataStore.currentConfig.cloudinaryConfiguration
            )
        )

    companion object {
        // A missing HeroBackdrop or Backdrop image becomes an empty string through orEmpty.
        // duration sends durationString when it is non-empty, and otherwise the numeric duration
        // as text; for example, an empty durationString with duration 5400 gives "5400".
        // genres.first() throws NoSuchElementException when the asset has no genres. Any parental
        // rating containing "sem" is sent as "L"; any other rating has its spaces removed, so "A
        // 12" becomes "A12".
        fun toMyListRequest(mediaAsset: MediaAsset): SBTMyListContentRequest =
            SBTMyListContentRequest(
                backgroundImage = mediaAsset.images.firstOrNull { it.type == Image.Type.HeroBackdrop }?.sourceUrlPath.orEmpty(),
                cardImage = mediaAsset.images.firstOrNull { it.type == Image.Type.Backdrop }?.sourceUrlPath.orEmpty(),
                contentFormat = if (mediaAsset is Movie || mediaAsset is Show) "title" else "episode",
                contentId = mediaAsset.id,
                contentName = mediaAsset.title,
                contentType = VideoContentType.getContentTypeString(mediaAsset.contentType),
                duration = mediaAsset.durationString.ifEmpty { mediaAsset.duration.toString() },
                genre = mediaAsset.genres.first().name,
                parentalRating = if (mediaAsset.parentalRatingString.contains("sem")) "L" else mediaAsset.parentalRatingString.replace(" ", ""),
                shortDescriptionEpisode = mediaAsset.longDescription,
                shortDescriptionTitle = mediaAsset.description,
                titleId = mediaAsset.titleId,
                titleName = mediaAsset.titleName,
                seasonId = mediaAsset.assetSeasonId,
                adUnit = mediaAsset.adUnit
            )
    }
}
