/*
 * Fetches one page of videos for a query from the middleware, maps each to a supplementary asset
 * using the loaded channels, and wraps them with the requested page and the reported total.
 */
package app.content

import app.common.toFailure
import app.model.PagedItems
import java.util.concurrent.CancellationException
import timber.log.Timber
import tv.accedo.elevate.data.remote.service.brightcove.model.BCVideoList
import tv.accedo.elevate.domain.model.MediaAsset

class LoadVideosPageJob(
    private val repository: ChannelRepositoryImpl,
    private val query: String,
    private val page: Int,
    private val pageSize: Int,
) {

    suspend operator fun invoke(): Result<PagedItems<MediaAsset>> {
        return try {
            val videoList: BCVideoList =
                repository.middlewareApi.fetchVideoListByRange(query, page, pageSize)

            // Items keep the service's order, and an empty video list yields a page with no items.
            val items = videoList.videos.map { bcVideo ->
                repository.bcVideoToAssetMapper.toSupplementaryAsset(bcVideo, repository.channelsLazy.value)
            }

            // The total count is used as the service reports it, with no adjustment for the page.
            Result.success(
                PagedItems(
                    items = items,
                    page = page,
                    totalCount = videoList.count
                )
            )
        } catch (e: Throwable) {
            if (e !is CancellationException) {
                Timber.e(e)
            }
            repository.exceptionMapper.toFailure(e)
        }
    }
}
