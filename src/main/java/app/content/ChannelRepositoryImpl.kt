/*
 * Serves channel, video, EPG, search, season and DRM-token requests by switching each suspending
 * call onto the injected dispatcher and handing it to a helper function or job object that
 * receives this repository. Only getChannels does its work inline, combining the channel list from
 * the EPG service with per-channel ad settings from the app configuration. Configuration values
 * are read through lazy properties, so each one is taken from the current config on first use and
 * kept for the life of this instance.
 */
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
import app.model.PagedItems
import tv.accedo.elevate.domain.model.*
import tv.accedo.elevate.domain.model.cms.SsaiForChannelItem

/**
 * Implementation of [AccountApi] whose suspending calls run on [dispatcher].
 */
class ChannelRepositoryImpl(
    val applicationConfigurationDataStore: ApplicationConfigDataStore,
    val brightcoveApi: BrightcoveApi,
    val bcVideoToAssetMapper: BrightcoveVideoMapper,
    private val dispatcher: CoroutineDispatcher,
    private val epgService: ChannelListFetcher,
    private val bcSBTChannelToAssetMapper: BcSbtChannelToAssetMapper,
    val middlewareApi: ApiClient,
    val exceptionMapper: ExceptionMapper,
) : AccountApi {
    /**
     * As with the other lazy values, later changes to the current config are not seen once this
     * has been read.
     */
    val channelsLazy = lazy { applicationConfigurationDataStore.currentConfig.cloudinaryConfiguration }
    private val pageSizeLazy = lazy<Int> { applicationConfigurationDataStore.currentConfig.ovpPageSize }
    /**
     * A channel whose id has no entry here is mapped with SSAI disabled.
     */
    private val ssaiItemsByChannel =
        lazy<Map<String, SsaiForChannelItem>> {
            applicationConfigurationDataStore.currentConfig.adsConfiguration.channelIdToSsaiItemMap
        }

    private val allEpisodesSeason =
        Season(
            id = "all-epis",
            title = "All Episodes",
            episodeCount = 0,
        )

    /**
     * When index is below pageSize the result is its absolute position; for example, index 3 on
     * page 2 with pageSize 10 gives (2 - 1) * 10 + 3 = 13.
     */
    fun pageOffset(
        index: Int,
        page: Int,
        pageSize: Int,
    ): Int = if (index < pageSize) (page - 1) * pageSize + index else (page + 1) * pageSize

    override suspend fun getChannels(): Result<List<Channel>> =
        withContext(dispatcher) {
            // runCatching also catches coroutine cancellation, which is why the failure branch
            // checks for it before logging.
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
                        // Cancellation is not logged, but it still becomes a failed Result through
                        // the exception mapper instead of being rethrown.
                        Timber.e(it)
                    }
                    exceptionMapper.asFailure(it)
                },
            )
        }

    override suspend fun getVideoAsset(videoAssetId: String): Result<Asset> =
        withContext(dispatcher) { brightcoveVideoFetch(this@ChannelRepositoryImpl, videoAssetId) }

    override suspend fun getEpgPage(
        videoAssetId: String,
        page: Int,
        pageSize: Int,
    ): Result<PagedItems<Asset>> =
        withContext(dispatcher) { brightcoveVideoPageFetch(this@ChannelRepositoryImpl, videoAssetId, page, pageSize) }

    override suspend fun getEpgSchedule(
        videoAssetId: String,
        startOffset: Int,
        endOffset: Int,
        timeZoneOffset: Int,
        timeRangeDuration: String,
    ): Result<SearchResults> =
        withContext(dispatcher) {
            // A new job object is built for each call and invoked at once, so no per-call state is
            // kept between calls.
            SearchFetchSuspend(this@ChannelRepositoryImpl, videoAssetId, startOffset, endOffset, timeZoneOffset, timeRangeDuration)()
        }

    override suspend fun getVodPage(
        videoAssetId: String,
        page: Int,
        pageSize: Int,
    ): Result<PagedItems<Asset>> =
        withContext(dispatcher) { PagedVideoFetchSuspend(this@ChannelRepositoryImpl, videoAssetId, page, pageSize)() }

    override suspend fun getSeasonPage(
        seasonId: String,
        page: Int,
        pageSize: Int,
    ): Result<PagedItems<Asset>> =
        withContext(dispatcher) { brightcoveVideoListFetch(this@ChannelRepositoryImpl, seasonId, page, pageSize) }

    override suspend fun getVideoById(videoId: String): Result<Movie> =
        withContext(dispatcher) { movieDetailFetch(this@ChannelRepositoryImpl, videoId) }

    override suspend fun getChannelAssetById(channelId: String): Result<Show> =
        withContext(dispatcher) { LoadShowJob(this@ChannelRepositoryImpl, channelId)() }

    override suspend fun getEpisodesPage(
        videoQuery: String,
        page: Int,
        pageSize: Int,
    ): Result<PagedItems<MediaAsset>> =
        withContext(dispatcher) { SearchVideosPageJob(this@ChannelRepositoryImpl, videoQuery, page, pageSize)() }

    override suspend fun getSearchResults(query: String, page: Int, pageSize: Int): Result<PagedItems<MediaAsset>> =
        withContext(dispatcher) { LoadVideosPageJob(this@ChannelRepositoryImpl, query, page, pageSize)() }

    override suspend fun getSeasonById(seasonId: String): Result<List<Season>> =
        withContext(dispatcher) { VideoListFetchSuspend(this@ChannelRepositoryImpl, seasonId)() }

    /**
     * This is not moved onto the dispatcher, so the first call reads the config on the caller's
     * thread.
     */
    override fun getPageSize(): Int = pageSizeLazy.value

    /**
     * The action object itself is passed as the block that withContext runs on the dispatcher.
     */
    override suspend fun getStreamUrl(
        contentProviderId: String,
        userProviderId: String,
        prePlayAssets: String,
    ): Result<DrmToken> =
        withContext(dispatcher, FetchDrmTokenAction(this, contentProviderId, userProviderId, prePlayAssets))
}
