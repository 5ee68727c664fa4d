/*
 * Wraps AccountApi so that each fetch method forwards its arguments to one API call and returns
 * that call's Result unchanged. Most of the paged fetches pass the caller's Int through as the
 * second argument and append api.getPageSize(), so the API decides how many items a page holds.
 * Only fetchWatchHistory uses anonymousAccountDataSource, reading a stored preference to supply an
 * extra argument.
 */
package app.account

import app.account.anonymous.AnonymousAccountDataSource
import app.data.repository.AccountApi
import app.model.PagedItems
import tv.accedo.elevate.domain.model.*

class AnonymousAccountRepository(
    private val api: AccountApi,
    val anonymousAccountDataSource: AnonymousAccountDataSource
) {
    // Like the other fetch methods, this adds no caching or error mapping, so any failure reaches
    // the caller as the Result the API returns.
    @JvmName("fetchUser")
    suspend fun fetchUser(): Result<List<Channel>> {
        return api.getChannels()
    }

    @JvmName("fetchUserById")
    suspend fun fetchUserById(id: String): Result<Asset> {
        return api.getVideoAsset(id)
    }

    @JvmName("unsupportedOperation")
    suspend fun unsupportedOperation(): Nothing {
        TODO("Not yet implemented")
    }

    @JvmName("fetchItem")
    suspend fun fetchItem(query: String, pageSize: Int): Result<PagedItems<Asset>> {
        // For example, fetchItem("news", 2) calls getEpgPage("news", 2, api.getPageSize()).
        return api.getEpgPage(query, pageSize, api.getPageSize())
    }

    @JvmName("fetchItemPage")
    suspend fun fetchItemPage(
        id: String,
        startSeconds: Int,
        startTimeMillis: Int,
        endTimeMillis: String
    ): Result<SearchResults> {
        // Here the page size is inserted fourth, between startTimeMillis and endTimeMillis, so the
        // argument order must match getEpgSchedule's parameters.
        return api.getEpgSchedule(id, startSeconds, startTimeMillis, api.getPageSize(), endTimeMillis)
    }

    @JvmName("fetchSeries")
    suspend fun fetchSeries(id: String, p2: Int): Result<PagedItems<Asset>> {
        return api.getVodPage(id, p2, api.getPageSize())
    }

    @JvmName("fetchSeason")
    suspend fun fetchSeason(query: String, pageSize: Int): Result<PagedItems<Asset>> {
        return api.getSeasonPage(query, pageSize, api.getPageSize())
    }

    @JvmName("fetchTitle")
    suspend fun fetchTitle(id: String): Result<Movie> {
        return api.getVideoById(id)
    }

    @JvmName("fetchGenre")
    suspend fun fetchGenre(id: String): Result<Show> {
        return api.getChannelAssetById(id)
    }

    @JvmName("fetchEpisodes")
    suspend fun fetchEpisodes(id: String, p2: Int): Result<PagedItems<MediaAsset>> {
        return api.getEpisodesPage(id, p2, api.getPageSize())
    }

    @JvmName("fetchUnimplemented")
    suspend fun fetchUnimplemented(): Result<Nothing> {
        return Result.failure(Exception("Not Implemented"))
    }

    @JvmName("fetchTrailers")
    suspend fun fetchTrailers(id: String, p2: Int): Result<PagedItems<MediaAsset>> {
        return api.getSearchResults(id, p2, api.getPageSize())
    }

    @JvmName("fetchFavorites")
    suspend fun fetchFavorites(id: String): Result<List<Season>> {
        return api.getSeasonById(id)
    }

    @JvmName("fetchWatchHistory")
    suspend fun fetchWatchHistory(id: String, p2: String): Result<DrmToken> {
        // The id is read through two nested preferences properties, and getString returns null
        // when the key was never written.
        val anonymousUserId = anonymousAccountDataSource.preferences.preferences.getString("pref_anonymous_user_id", null)
        // The empty-string fallback means getStreamUrl always receives a non-null third argument.
        val string = anonymousUserId ?: ""
        return api.getStreamUrl(id, p2, string)
    }
}
