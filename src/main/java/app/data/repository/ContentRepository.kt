/*
 * Exposes the current profile state as a StateFlow beside suspend calls that each answer a Result.
 * fetchUserProfiles and fetchHomeContent answer only Result<Unit>, so they report success or
 * failure and carry no data in the value itself.
 */
package app.data.repository

import app.model.PagedItems
import kotlinx.coroutines.flow.StateFlow
import tv.accedo.elevate.domain.model.AuthState
import tv.accedo.elevate.domain.model.MediaAsset
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.account.User

/** The profile service's account, profile, My List and continue-watching calls, as Results. */
interface ContentRepository {
    /**
     * Being a StateFlow, it always holds a value: a new collector gets the current AuthState at
     * once, then each change.
     */
    val profileState: StateFlow<AuthState>
    suspend fun updateProfileData(profile: Profile): Result<Profile>
    suspend fun updateProfileSettings(profile: Profile): Result<Profile>
    suspend fun fetchUserProfiles(): Result<Unit>
    suspend fun addTitleToMyList(userId: String, asset: MediaAsset): Result<MediaAsset>
    /**
     * Needs only the resource id, whereas addTitleToMyList also takes a user id; the answer is a
     * Boolean rather than the asset.
     */
    suspend fun removeFromList(resourceId: String): Result<Boolean>
    suspend fun fetchMyListSeries(seriesIds: String): Result<Profile>
    suspend fun fetchMyListEpisodes(seriesId: String, seasonId: String): Result<MediaAsset>
    suspend fun fetchContinueWatchingList(): Result<User>
    /**
     * The paged fetches bound their results differently: a limit here and in fetchEpisodePage, a
     * page number in fetchFeaturedPage and fetchRecommendations, a from value in
     * fetchWatchlistPage, and none in fetchRelatedTitles.
     */
    suspend fun fetchTitlePage(profileId: String, titleId: String, limit: Int): Result<PagedItems<MediaAsset>>
    suspend fun fetchEpisodePage(profileId: String, episodeId: String, limit: Int): Result<PagedItems<MediaAsset>>
    suspend fun fetchFeaturedPage(tag: String, id: String, page: Int): Result<PagedItems<MediaAsset>>
    suspend fun fetchRelatedTitles(mediaAssetId: String, type: String): Result<PagedItems<MediaAsset>>
    suspend fun fetchRecommendations(mediaAssetId: String, type: String, page: Int): Result<PagedItems<MediaAsset>>
    suspend fun fetchWatchlistPage(profileId: String, mediaAssetId: String, from: Int): Result<PagedItems<MediaAsset>>
    suspend fun fetchGenreItems(genreId: String, sort: String): Result<User>
    suspend fun fetchHomeContent(): Result<Unit>
}
