/*
 * Fetches one video by content id through the middleware API and maps it with the channel
 * configuration into an Asset; any throwable becomes a failure Result.
 */
package app.content

import app.errors.toFailureResult
import java.util.concurrent.CancellationException
import timber.log.Timber
import tv.accedo.elevate.domain.model.Asset

internal suspend fun brightcoveVideoFetch(
    repository: ChannelRepositoryImpl,
    contentId: String,
): Result<Asset> {
    val exceptionMapper = repository.exceptionMapper
    return try {
        val video = repository.middlewareApi.fetchVideo(contentId)
        // Read only after the fetch returns, so a failed request never reaches it.
        val config = repository.channelsLazy.value
        Result.success(repository.bcVideoToAssetMapper.buildEpisode(video, config))
    } catch (e: Throwable) {
        // Cancellation is not logged but still ends in a failure result.
        if (e !is CancellationException) {
            Timber.e(e)
        }
        toFailureResult(exceptionMapper, e)
    }
}
