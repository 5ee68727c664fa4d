/*
 * Fetches all videos of a playlist from the middleware API in one call, without paging, and builds
 * a season entry from each video against the current channel list.
 */
package app.content

import java.util.concurrent.CancellationException

import timber.log.Timber

import util.handleError

/** Fetches the videos for [playlistId] and maps each one with the Cloudinary configuration. */
class VideoListFetchSuspend(
    private val repository: ChannelRepositoryImpl,
    private val playlistId: String,
) {
    suspend operator fun invoke() =
        runCatching {
            Result.success(
                repository.middlewareApi.fetchVideosByPlaylist(playlistId)
                    .videos.map {
                        // Unlike the other fetchers, each video goes through buildSeason instead
                        // of toAsset, and map keeps the response order.
                        repository.bcVideoToAssetMapper.buildSeason(
                            it,
                            repository.channelsLazy.value
                        )
                    }
            )
        }.getOrElse { throwable ->
            if (throwable !is CancellationException) {
                Timber.e(throwable)
            }
            repository.exceptionMapper.handleError(throwable)
        }
}
