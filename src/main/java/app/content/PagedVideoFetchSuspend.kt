/*
 * Requests one page of a playlist's videos from the Brightcove API and maps each video to an asset
 * against the current channel list. The assets are wrapped with the page number and a total count,
 * and errors are logged unless cancelled before being mapped.
 */
package app.content

import java.util.concurrent.CancellationException

import timber.log.Timber

import app.model.PagedItems
import util.handleError

/**
 * Fetches a page of videos and converts them into [PagedItems].
 * When the response carries no count (-1), the total is derived from the page.
 */
class PagedVideoFetchSuspend(
    private val repository: ChannelRepositoryImpl,
    private val playlistId: String,
    private val offset: Int,
    private val limit: Int,
) {
    suspend operator fun invoke() =
        runCatching {
            // offset is a 1-based page number, so the skip argument is (offset - 1) * limit;
            // offset 3 with limit 20 skips 40 videos.
            repository.brightcoveApi.fetchVideos(playlistId, limit, (offset - 1) * limit).let { listData ->
                Result.success(
                    PagedItems(
                        items = listData.videos.map {
                            repository.bcVideoToAssetMapper.toAsset(
                                it,
                                repository.channelsLazy.value,
                            )
                        },
                        page = offset,
                        totalCount = if (listData.count == -1)
                            repository.pageOffset(listData.videos.size, offset, limit)
                        else listData.count,
                    )
                )
            }
        }.getOrElse { throwable ->
            if (throwable !is CancellationException) {
                Timber.e(throwable)
            }
            repository.exceptionMapper.handleError(throwable)
        }
}
