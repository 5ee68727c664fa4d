package app.account

import app.content.VideoRepository

/**
 * Fetches delegate to VideoRepository and return its Result unchanged; paged calls add the api's
 * page size.
 */
class AnonymousAccountRepository(
    private val api: VideoRepository,
    val anonymousAccountDataSource: AnonymousAccountDataSource
) : AccountRepository2 {
    suspend fun fetchUser(): Result<List<VideoChannel>> {
        return api.getChannels()
    }

    suspend fun fetchUserById(id: String?): Result<VideoAsset> {
        return api.getVideoAsset(id)
    }

    suspend fun unsupportedOperation(): Nothing {
        TODO("Not yet implemented")
    }

    suspend fun fetchItem(id: String?, p2: Int): Result<PermissionsResult> {
        // Page size is read from the api on each call, not cached here.
        return api.getEpgPage(id, p2, api.getPageSize())
    }

    suspend fun fetchItemPage(
        id: String?,
        startSeconds: Int,
        startTimeMillis: Int,
        endTimeMillis: String?
    ): Result<Set<EpgSchedule>> {
        return api.getEpgSchedule(id, startSeconds, startTimeMillis, api.getPageSize(), endTimeMillis)
    }

    suspend fun fetchSeries(id: String?, p2: Int): Result<VodPage> {
        return api.getVodPage(id, p2, api.getPageSize())
    }

    suspend fun fetchSeason(id: String?, p2: Int): Result<PermissionsResult> {
        return api.getSeasonPage(id, p2, api.getPageSize())
    }

    suspend fun fetchTitle(id: String?): Result<app.content.VideoAsset> {
        return api.getVideoById(id)
    }

    suspend fun fetchGenre(id: String?): Result<ChannelAsset> {
        return api.getChannelAssetById(id)
    }

    suspend fun fetchEpisodes(id: String?, p2: Int): Result<EpisodesPage> {
        return api.getEpisodesPage(id, p2, api.getPageSize())
    }

    suspend fun fetchUnimplemented(): Result<Nothing> {
        return Result.failure(Exception("Not Implemented"))
    }

    suspend fun fetchTrailers(id: String?, p2: Int): Result<PlaybackSessionInfo> {
        return api.getSearchResults(id, p2, api.getPageSize())
    }

    suspend fun fetchFavorites(id: String?): Result<Season> {
        return api.getSeasonById(id)
    }

    suspend fun fetchWatchHistory(id: String?, p2: String?): Result<String> {
        val anonymousUserId = anonymousAccountDataSource.preferences.sharedPreferences.getString("pref_anonymous_user_id", null)
        // A missing stored anonymous user id becomes an empty string, so getStreamUrl always
        // receives a non-null value.
        val string = anonymousUserId ?: ""
        return api.getStreamUrl(id, p2, string)
    }
}
