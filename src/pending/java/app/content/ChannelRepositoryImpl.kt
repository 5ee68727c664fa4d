package app.content

import app.brightcove.api.ApiClient
import app.brightcove.api.BrightcoveApi
import app.brightcove.api.ChannelListFetcher
import common.asFailure
import app.errors.ExceptionMapper
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.brightcove.BcSbtChannelToAssetMapper
import app.brightcove.BrightcoveVideoMapper
import app.data.repository.AccountApi
import app.data.repository.ApplicationConfigDataStore
import timber.log.Timber
import tv.accedo.elevate.domain.model.Season
import tv.accedo.elevate.domain.model.cms.SsaiForChannelItem

/**
 * Implementation of [AccountApi] whose suspending calls run on [dispatcher].
 */
class ChannelRepositoryImpl(
    private val applicationConfigurationDataStore: ApplicationConfigDataStore,
    private val brightcoveApi: BrightcoveApi,
    private val bcVideoToAssetMapper: BrightcoveVideoMapper,
    private val dispatcher: CoroutineDispatcher,
    private val epgService: ChannelListFetcher,
    private val bcSBTChannelToAssetMapper: BcSbtChannelToAssetMapper,
    private val middlewareApi: ApiClient,
    private val exceptionMapper: ExceptionMapper,
) : AccountApi {
    /**
     * Channel list is read from the config store on first access rather than at construction.
     */
    private val channelsLazy = lazy { applicationConfigurationDataStore.channels }
    private val pageSizeLazy = lazy<Int> { applicationConfigurationDataStore.channelPageSize }
    /**
     * Keyed by channel id and read once, on the first getChannels call; later config changes are
     * not seen by this instance.
     */
    private val ssaiItemsByChannel =
        lazy<Map<String, SsaiForChannelItem>> {
            applicationConfigurationDataStore.ssaiForChannels
        }

    private val allEpisodesSeason =
        Season(
            id = "all-epis",
            name = "All Episodes",
            totalCount = 0,
        )

    private fun pageOffset(
        index: Int,
        page: Int,
        pageSize: Int,
    ): Int = if (index < pageSize) (page - 1) * pageSize + index else (page + 1) * pageSize

    /**
     * Every call is wrapped the same way: exceptions become a failed Result through
     * exceptionMapper instead of propagating. Cancellation is not logged but still becomes a
     * failure.
     */
    override suspend fun getChannels(): Result<List<MediaAsset>> =
        withContext(dispatcher) {
            // The fold replaces the runCatching result, so callers always get the mapped failure,
            // never the raw throwable.
            return@withContext runCatching {
                val channels = epgService.fetchChannels()
                channels.map { channel ->
                    val ssaiItem = ssaiItemsByChannel.value[channel.id]
                    bcSBTChannelToAssetMapper.map(
                        channel = channel,
                        isSsaiEnabled = ssaiItem?.isSimulcast ?: false,
                    )
                }
            }.fold(
                onSuccess = { Result.success(it) },
                onFailure = {
                    if (it !is CancellationException) {
                        // Logged here so the original throwable is recorded before exceptionMapper
                        // converts it.
                        Timber.e(it)
                    }
                    exceptionMapper.asFailure(it)
                },
            )
        }

    override suspend fun getVideoAsset(videoAssetId: String): Result<MediaAsset> =
        withContext(dispatcher) {
            runCatching {
                bcVideoToAssetMapper.map(brightcoveApi.fetchVideoAsset(videoAssetId))
            }.fold(
                onSuccess = { Result.success(it) },
                onFailure = {
                    if (it !is CancellationException) Timber.e(it)
                    exceptionMapper.asFailure(it)
                },
            )
        }

    /**
     * page and pageSize are passed to the API unchanged; no range check happens here.
     */
    override suspend fun getEpgPage(
        videoAssetId: String,
        page: Int,
        pageSize: Int,
    ): Result<List<MediaAsset>> =
        withContext(dispatcher) {
            runCatching {
                brightcoveApi
                    .fetchChannelVideoSources(videoAssetId, page, pageSize)
                    .map { bcVideoToAssetMapper.map(it) }
            }.fold(
                onSuccess = { Result.success(it) },
                onFailure = {
                    if (it !is CancellationException) Timber.e(it)
                    exceptionMapper.asFailure(it)
                },
            )
        }

    /**
     * The schedule comes straight from middlewareApi with no mapping step, unlike the Brightcove
     * calls.
     */
    override suspend fun getEpgSchedule(
        videoAssetId: String,
        startOffset: Int,
        endOffset: Int,
        timeZoneOffset: Int,
        timeRangeDuration: String,
    ): Result<List<MediaAsset>> =
        withContext(dispatcher) {
            runCatching {
                middlewareApi.fetchEpgSchedule(
                    videoAssetId,
                    startOffset,
                    endOffset,
                    timeZoneOffset,
                    timeRangeDuration,
                )
            }.fold(
                onSuccess = { Result.success(it) },
                onFailure = {
                    if (it !is CancellationException) Timber.e(it)
                    exceptionMapper.asFailure(it)
                },
            )
        }

    override suspend fun getVodPage(
        videoAssetId: String,
        page: Int,
        pageSize: Int,
    ): Result<Season> =
        withContext(dispatcher) {
            runCatching {
                // The returned Season has an empty name and no id set here; only the video list
                // comes from the playlist.
                brightcoveApi.fetchVideosForPlaylist(playlist = videoAssetId, page, pageSize).let {
                    Season(name = "", videoList = it.content.map { video -> bcVideoToAssetMapper.map(video) })
                }
            }.fold(
                onSuccess = { Result.success(it) },
                onFailure = {
                    if (it !is CancellationException) Timber.e(it)
                    exceptionMapper.asFailure(it)
                },
            )
        }

    override suspend fun getSeasonPage(
        seasonId: String,
        page: Int,
        pageSize: Int,
    ): Result<Season> =
        withContext(dispatcher) {
            runCatching {
                // Produces the same Season shape as getVodPage, built from seasonId instead.
                brightcoveApi.fetchVideosForPlaylist(playlist = seasonId, page, pageSize).content
                    .map { bcVideoToAssetMapper.map(it) }
                    .let { Season(name = "", videoList = it) }
            }.fold(
                onSuccess = { Result.success(it) },
                onFailure = {
                    if (it !is CancellationException) Timber.e(it)
                    exceptionMapper.asFailure(it)
                },
            )
        }

    override suspend fun getVideoById(videoId: String): Result<MediaAsset> =
        withContext(dispatcher) {
            runCatching {
                brightcoveApi.fetchVideo(videoId).let { bcVideoToAssetMapper.map(it) }
            }.fold(
                onSuccess = { Result.success(it) },
                onFailure = {
                    if (it !is CancellationException) Timber.e(it)
                    exceptionMapper.asFailure(it)
                },
            )
        }

    override suspend fun getChannelAssetById(channelId: String): Result<MediaAsset> =
        withContext(dispatcher) {
            runCatching {
                brightcoveApi.fetchChannelVideo(channelId).let { bcVideoToAssetMapper.map(it) }
            }.fold(
                onSuccess = { Result.success(it) },
                onFailure = {
                    if (it !is CancellationException) Timber.e(it)
                    exceptionMapper.asFailure(it)
                },
            )
        }

    /**
     * Uses searchVideos, while getSearchResults uses searchAllVideos with the same paging
     * arguments.
     */
    override suspend fun getEpisodesPage(
        videoQuery: String,
        page: Int,
        pageSize: Int,
    ): Result<List<MediaAsset>> =
        withContext(dispatcher) {
            runCatching {
                brightcoveApi
                    .searchVideos(videoQuery, page, pageSize)
                    .map { bcVideoToAssetMapper.map(it) }
            }.fold(
                onSuccess = { Result.success(it) },
                onFailure = {
                    if (it !is CancellationException) Timber.e(it)
                    exceptionMapper.asFailure(it)
                },
            )
        }

    override suspend fun getSearchResults(query: String, page: Int, pageSize: Int): Result<List<MediaAsset>> =
        withContext(dispatcher) {
            runCatching {
                brightcoveApi
                    .searchAllVideos(query, page, pageSize)
                    .map { bcVideoToAssetMapper.map(it) }
            }.fold(
                onSuccess = { Result.success(it) },
                onFailure = {
                    if (it !is CancellationException) Timber.e(it)
                    exceptionMapper.asFailure(it)
                },
            )
        }

    override suspend fun getSeasonById(seasonId: String): Result<Season> =
        withContext(dispatcher) {
            runCatching {
                // No page or pageSize arguments are passed, so the API call's own defaults decide
                // how many videos come back.
                brightcoveApi
                    .fetchVideosForPlaylist(playlist = seasonId)
                    .let {
                        // Unlike the paged variants, the id is set here so callers can tell which
                        // season was loaded.
                        Season(
                            id = seasonId,
                            name = "",
                            videoList = it.content.map { video -> bcVideoToAssetMapper.map(video) },
                        )
                    }
            }.fold(
                onSuccess = { Result.success(it) },
                onFailure = {
                    if (it !is CancellationException) Timber.e(it)
                    exceptionMapper.asFailure(it)
                },
            )
        }

    /**
     * Not run on the dispatcher. The first call reads the config store on the caller's thread, and
     * the value is then cached.
     */
    override fun getPageSize(): Int = pageSizeLazy.value

    override suspend fun getStreamUrl(
        contentProviderId: String,
        userProviderId: String,
        prePlayAssets: String,
    ): Result<String> =
        withContext(dispatcher) {
            runCatching {
                // The URL string is returned exactly as middlewareApi produced it.
                middlewareApi.fetchStreamUrl(contentProviderId, userProviderId, prePlayAssets)
            }.fold(
                onSuccess = { Result.success(it) },
                onFailure = {
                    if (it !is CancellationException) Timber.e(it)
                    exceptionMapper.asFailure(it)
                },
            )
        }
}
