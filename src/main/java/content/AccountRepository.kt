/*
 * Converts continue-watching API responses into paged media lists and exposes a repository that
 * runs profile, list and content operations on an injected coroutine dispatcher. Each override
 * first switches to that dispatcher with withContext and then hands the work to a job object
 * invoked with this repository, to a top-level fetch function, or straight to userProfileService.
 * The profile state is read through from the same service, so the repository keeps no state of its
 * own beyond its injected collaborators.
 */
package content

import app.brightcove.api.AuthRepository
import app.content.*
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
import tv.accedo.elevate.domain.model.account.User
import tv.accedo.elevate.domain.model.AuthState

/**
 * Helper method to map SBT Paginated list [SBTContinueWatchingListResponse] to [PagedItems].
 */
internal fun SBTContinueWatchingListResponse.toContinueWatchingPage(
    mapper: ContinueWatchingMapper,
    limit: Int,
): PagedItems<MediaAsset> {
    // A null data list yields an empty page with totalCount 0, while pagination.hasNextPage is
    // read whatever data holds.
    return PagedItems(
        items = this.data?.map { item ->
            // Movies are keyed by title, everything else is treated as an episode
            if (item.contentType == VideoContentType.getContentTypeString(VideoContentType.Movie)) {
                // The episode short description is stored as longDescription, and the images come
                // from the injected mapper applied to the whole response item.
                Movie(
                    id = item.titleId,
                    title = item.titleName,
                    description = item.shortDescriptionTitle,
                    longDescription = item.shortDescriptionEpisode,
                    images = mapper(item),
                    contentType = VideoContentType.Movie,
                    duration = item.duration,
                    lastViewedAt = item.lastViewed,
                    parentalRatingString = item.parentalRating,
                    watchedPosition = item.stoppedAt,
                    adUnit = item.adUnit,
                )
            } else {
                // Here the series fields fill showId and showTitle, and the content type is parsed
                // from the item's string instead of being fixed as for movies.
                Episode(
                    id = item.episodeId,
                    title = item.episodeName,
                    description = item.shortDescriptionTitle,
                    longDescription = item.shortDescriptionEpisode,
                    images = mapper(item),
                    parentalRatingString = item.parentalRating,
                    duration = item.duration,
                    showId = item.titleId,
                    seasonId = item.seasonId,
                    watchedPosition = item.stoppedAt,
                    lastViewedAt = item.lastViewed,
                    adUnit = item.adUnit,
                    showTitle = item.titleName,
                    contentType = VideoContentType.fromContentString(item.contentType),
                )
            }
        } ?: emptyList(),
        totalCount = this.data?.let { data ->
            when {
                // totalCount is an estimate, not a server count: a page of 10 items with more
                // pages reports 20, and a last page of 7 items reports 7.
                pagination.hasNextPage -> (data.size * 2)
                else -> data.size
            }
        } ?: 0,
        hasNextPage = pagination.hasNextPage,
    )
}

/**
 * Implements both repository interfaces by delegating each call, so callers receive Result values
 * and never switch threads themselves.
 */
class AccountRepository(
    val userProfileService: AuthRepository,
    val dispatcher: CoroutineDispatcher,
    val itemMapper: ItemMapper,
    val contentItemToAssetMapper: MyListMapper,
    val continueWatchingMapper: ContinueWatchingMapper,
    val exceptionMapper: ExceptionMapper,
) : ContentRepository, app.data.repository.ContinueWatchingDataSource {
    /**
     * Exposes the service's auth StateFlow directly, so collectors see every update the service
     * publishes without another copy.
     */
    override val profileState: StateFlow<AuthState> = userProfileService.authState


    override suspend fun updateProfileData(
        profile: Profile,
    ): Result<Profile> = withContext(dispatcher) {
        // this@AccountRepository is needed because inside the withContext block plain this is the
        // CoroutineScope.
        CreateProfileJob(this@AccountRepository, profile)()
    }

    /**
     * The action object is passed as the block itself, so it runs on the dispatcher; this here is
     * the repository because it is evaluated before the switch.
     */
    override suspend fun updateProfileSettings(profile: Profile): Result<Profile> =
        withContext(dispatcher, UpdateProfileAction(this, profile))

    /**
     * Same pattern as above: the action is built with the repository and executed as the
     * withContext block.
     */
    override suspend fun fetchUserProfiles(): Result<Unit> = withContext(dispatcher, ResetDataAction(this))

    override suspend fun addTitleToMyList(
        userId: String,
        asset: MediaAsset,
    ): Result<MediaAsset> = withContext(dispatcher) {
        // The job receives the repository plus the user id and asset, and its Result is returned
        // unchanged.
        AddToMyListJob(this@AccountRepository, userId, asset)()
    }

    override suspend fun removeFromList(resourceId: String): Result<Boolean> = withContext(dispatcher) {
        removeFromMyList(resourceId)
    }

    override suspend fun fetchMyListSeries(seriesIds: String): Result<Profile> = withContext(dispatcher) {
        // Delegates to a job built from the repository and the given ids, returning its Result
        // unchanged.
        ProfileFetchSuspend(this@AccountRepository, seriesIds)()
    }

    override suspend fun fetchMyListEpisodes(seriesId: String, seasonId: String): Result<MediaAsset> =
        withContext(dispatcher) {
            fetchMyListContent(seriesId, seasonId)
        }

    override suspend fun fetchContinueWatchingList(): Result<User> =
        withContext(dispatcher) {
            UserFetchSuspend(this@AccountRepository)()
        }

    override suspend fun fetchTitlePage(
        profileId: String,
        titleId: String,
        limit: Int,
    ): Result<PagedItems<MediaAsset>> = withContext(dispatcher) {
        // Only the continue-watching fetches convert the raw response here, using the same limit
        // for the page. The other fetch methods return what the jobs already mapped.
        ContinueWatchingFetchSuspend(this@AccountRepository, profileId, titleId, limit)()
    }

    override suspend fun fetchEpisodePage(
        profileId: String,
        episodeId: String,
        limit: Int,
    ): Result<PagedItems<MediaAsset>> = withContext(dispatcher) {
        ContinueWatchingByIdFetchSuspend(this@AccountRepository, profileId, episodeId, limit)()
    }

    override suspend fun fetchFeaturedPage(
        tag: String,
        id: String,
        page: Int,
    ): Result<PagedItems<MediaAsset>> = withContext(dispatcher) {
        // Top-level fetch functions take the repository as their first argument instead of being
        // members.
        sbtContentListFetch(this@AccountRepository, tag, id, page)
    }

    override suspend fun fetchRelatedTitles(mediaAssetId: String, type: String): Result<PagedItems<MediaAsset>> =
        withContext(dispatcher) {
            sbtContentFetch(this@AccountRepository, mediaAssetId, type)
        }

    override suspend fun fetchRecommendations(
        mediaAssetId: String,
        type: String,
        page: Int,
    ): Result<PagedItems<MediaAsset>> = withContext(dispatcher) {
        sbtContentPageFetch(this@AccountRepository, mediaAssetId, type, page)
    }

    override suspend fun fetchWatchlistPage(
        profileId: String,
        mediaAssetId: String,
        from: Int,
    ): Result<PagedItems<MediaAsset>> = withContext(dispatcher) {
        // runCatching turns any exception from the service call or the page mapping into a failed
        // Result instead of letting it propagate.
        runCatching {
            // The response is mapped by toContinueWatchingPage with continueWatchingMapper, and
            // from is passed both as the service argument and as the page limit.
            userProfileService.getContinueWatchingSorted(profileId, mediaAssetId, from)
                .toContinueWatchingPage(continueWatchingMapper, from)
        }
    }

    override suspend fun fetchGenreItems(
        genreId: String,
        sort: String,
    ): Result<User> = withContext(dispatcher) {
        // Like the other job-based fetches, the job is constructed with the repository and the two
        // arguments, then invoked once.
        LoginJob(this@AccountRepository, genreId, sort)()
    }

    override suspend fun fetchHomeContent(): Result<Unit> =
        withContext(dispatcher) {
            // The job's Result is returned as the function's result after running on the
            // dispatcher.
            LogoutJob(this@AccountRepository)()
        }


}
