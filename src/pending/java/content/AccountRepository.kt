package content

import app.brightcove.api.AuthDataSource
import app.brightcove.ContinueWatchingMapper
import app.brightcove.ItemMapper
import app.brightcove.MyListMapper
import app.errors.ExceptionMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import app.model.PagedItems
import app.data.repository.ContentRepository
import tv.accedo.elevate.data.remote.service.brightcove.model.SBTContinueWatchingListResponse
import tv.accedo.elevate.domain.model.Episode
import tv.accedo.elevate.domain.model.MediaAsset
import tv.accedo.elevate.domain.model.Movie
import tv.accedo.elevate.domain.model.VideoContentType
import tv.accedo.elevate.domain.model.account.Profile

/**
 * Helper method to map SBT Paginated list [SBTContinueWatchingListResponse] to [PagedItems].
 */
private fun SBTContinueWatchingListResponse.toContinueWatchingPage(
    mapper: ContinueWatchingMapper,
    limit: Int,
): PagedItems<MediaAsset> {
    // A response with null data maps to an empty page with total 0 and a null nextFrom.
    return PagedItems(
        items = this.data?.map { item ->
            // Movies are keyed by title, everything else is treated as an episode
            if (item.contentType == VideoContentType.getContentTypeString(VideoContentType.Movie)) {
                // A movie takes its id and name from the title fields. Any other content type
                // becomes an Episode that takes the episode fields, with titleId and titleName
                // kept as the series id and title.
                Movie(
                    id = item.titleId,
                    title = item.titleName,
                    description = item.shortDescriptionTitle,
                    shortDescription = item.shortDescriptionEpisode,
                    images = mapper.mapImages(item),
                    contentType = VideoContentType.Movie,
                    duration = item.duration,
                    lastViewed = item.lastViewed,
                    parentalRating = item.parentalRating,
                    stoppedAt = item.stoppedAt,
                    adUnit = item.adUnit,
                )
            } else {
                Episode(
                    id = item.episodeId,
                    title = item.episodeName,
                    description = item.shortDescriptionTitle,
                    shortDescription = item.shortDescriptionEpisode,
                    images = mapper.mapImages(item),
                    parentalRating = item.parentalRating,
                    duration = item.duration,
                    seriesId = item.titleId,
                    seasonId = item.seasonId,
                    stoppedAt = item.stoppedAt,
                    lastViewed = item.lastViewed,
                    adUnit = item.adUnit,
                    seriesTitle = item.titleName,
                    contentType = VideoContentType.fromContentString(item.contentType),
                )
            }
        } ?: emptyList(),
        limit = limit,
        total = this.data?.let { data ->
            when {
                // The total is an estimate, since the response carries only a next-page flag and
                // no count. Ten items with a next page give 20, so the pager asks for more;
                // without a next page it gives 10.
                pagination.hasNextPage -> (data.size * 2)
                else -> data.size
            }
        } ?: 0,
        nextFrom = this.data?.let { data ->
            data.size
        },
    )
}

/**
 * Every call runs on the injected dispatcher. Any exception from the service comes back as a
 * failed Result rather than being thrown to the caller.
 */
class AccountRepository(
    private val userProfileService: AuthDataSource,
    private val dispatcher: CoroutineDispatcher,
    private val itemMapper: ItemMapper,
    private val contentItemToAssetMapper: MyListMapper,
    private val continueWatchingMapper: ContinueWatchingMapper,
    private val exceptionMapper: ExceptionMapper,
) : ContentRepository {
    /**
     * This is the same flow as the service's authState, so profile updates the service publishes
     * appear here.
     */
    val profileState: StateFlow<Profile?> = userProfileService.authState


    suspend fun updateProfileData(
        profile: Profile,
    ): Result<Profile> = withContext(dispatcher) {
        runCatching {
            userProfileService.updateProfileData(profile)
        }
    }

    suspend fun updateProfileSettings(profile: Profile): Result<Profile> = withContext(dispatcher) {
        runCatching { userProfileService.updateProfileSettings(profile) }
    }

    suspend fun fetchUserProfiles(): Result<List<Profile>> = withContext(dispatcher) {
        runCatching { userProfileService.fetchUserProfiles() }
    }

    suspend fun addTitleToMyList(
        userId: String,
        asset: MediaAsset,
    ): Result<Any> = withContext(dispatcher) {
        runCatching { userProfileService.addTitleToMyList(userId, asset) }
    }

    suspend fun removeFromList(resourceId: String): Result<Boolean> = withContext(dispatcher) {
        runCatching { userProfileService.removeFromList(resourceId) }
    }

    suspend fun fetchMyListSeries(seriesIds: String): Result<MediaAsset> = withContext(dispatcher) {
        runCatching { userProfileService.fetchMyListSeries(seriesIds) }
    }

    suspend fun fetchMyListEpisodes(seriesId: String, seasonId: String): Result<List<MediaAsset>> =
        withContext(dispatcher) {
            runCatching { userProfileService.fetchMyListEpisodes(seriesId, seasonId) }
        }

    suspend fun fetchContinueWatchingList(): Result<PagedItems<MediaAsset>> =
        withContext(dispatcher) {
            runCatching { userProfileService.fetchContinueWatchingList() }
        }

    suspend fun fetchTitlePage(
        profileId: String,
        titleId: String,
        limit: Int,
    ): Result<PagedItems<MediaAsset>> = withContext(dispatcher) {
        // Only this method converts the raw continue-watching response here, using the same limit
        // for the page. The other fetch methods return what the service already mapped.
        runCatching {
            userProfileService.fetchContinueWatching(profileId, titleId, limit)
                .toContinueWatchingPage(continueWatchingMapper, limit)
        }
    }

    suspend fun fetchEpisodePage(
        profileId: String,
        episodeId: String,
        limit: Int,
    ): Result<PagedItems<MediaAsset>> = withContext(dispatcher) {
        runCatching {
            userProfileService.fetchEpisodePage(
                profileId,
                episodeId,
                limit,
            )
        }
    }

    suspend fun fetchFeaturedPage(
        tag: String,
        id: String,
        page: Int,
    ): Result<PagedItems<MediaAsset>> = withContext(dispatcher) {
        runCatching { userProfileService.fetchFeaturedPage(tag, id, page) }
    }

    suspend fun fetchRelatedTitles(mediaAssetId: String, type: String): Result<List<MediaAsset>> =
        withContext(dispatcher) {
            runCatching { userProfileService.fetchRelatedTitles(mediaAssetId, type) }
        }

    suspend fun fetchRecommendations(
        mediaAssetId: String,
        type: String,
        page: Int,
    ): Result<PagedItems<MediaAsset>> = withContext(dispatcher) {
        runCatching { userProfileService.fetchRecommendations(mediaAssetId, type, page) }
    }

    suspend fun fetchWatchlistPage(
        profileId: String,
        mediaAssetId: String,
        from: Int,
    ): Result<PagedItems<MediaAsset>> = withContext(dispatcher) {
        runCatching { userProfileService.fetchWatchlistPage(profileId, mediaAssetId, from) }
    }

    suspend fun fetchGenreItems(
        genreId: String,
        sort: String,
    ): Result<List<MediaAsset>> = withContext(dispatcher) {
        runCatching { userProfileService.fetchGenreItems(genreId, sort) }
    }

    suspend fun fetchHomeContent(): Result<Map<String, List<MediaAsset>>> =
        withContext(dispatcher) {
            runCatching { userProfileService.fetchHomeContent() }
        }


}
