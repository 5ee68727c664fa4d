package app.content

import app.common.toFailure
import app.model.PagedItems
import java.util.concurrent.CancellationException
import timber.log.Timber
import tv.accedo.elevate.data.remote.service.brightcove.model.BCVideoList
import tv.accedo.elevate.domain.model.MediaAsset

/**
 * Loads one page of videos for the query and maps them to assets.
 *
 */
class SearchVideosPageJob(
    private val repository: ChannelRepositoryImpl,
    private val query: String,
    private val page: Int,
    private val pageSize: Int,
) {

    /**
     * @return Suspended result of the page of assets.
     */
    suspend operator fun invoke(): Result<PagedItems<MediaAsset>> {
        // Every error, cancellation included, is returned as a failure result rather than thrown.
        return try {
            val videos: BCVideoList =
                repository.middlewareApi.fetchVideosByCategory(query, page, pageSize)
            val items = videos.videos.map { video ->
                repository.bcVideoToAssetMapper.buildEpisode(video, repository.channelsLazy.value)
            }
            // A count of -1 is replaced by a total computed from the page.
            val totalCount = if (videos.count == -1) {
                // The service reports -1 when it gives no total, so one is derived from this
                // page's size, page number and page size.
                repository.pageOffset(videos.videos.size, page, pageSize)
            } else {
                videos.count
            }
            Result.success(
                PagedItems(
                    items = items,
                    page = page,
                    totalCount = totalCount
                )
            )
        } catch (e: Throwable) {
            // Cancellation is not logged, but it still ends up as a failure result.
            if (e !is CancellationException) {
                Timber.e(e)
            }
            repository.exceptionMapper.toFailure(e)
        }
    }
}
