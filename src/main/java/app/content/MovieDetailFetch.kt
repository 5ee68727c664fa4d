/*
 * Builds a Movie from a video fetched by reference id and sets its audiosList to the language of
 * each separately fetched audio track; any throwable becomes a failure Result.
 */
package app.content

import app.errors.toFailureResult
import java.util.concurrent.CancellationException
import timber.log.Timber
import tv.accedo.elevate.domain.model.Movie

internal suspend fun movieDetailFetch(
    repository: ChannelRepositoryImpl,
    videoId: String,
): Result<Movie> {
    val exceptionMapper = repository.exceptionMapper
    return try {
        val api = repository.middlewareApi
        val video = api.fetchVideoByReference(videoId)
        // Second request, made only after the first returns; a throw from either call skips the
        // mapping entirely.
        val audioTracks = api.fetchAudioTracks(videoId)
        val config = repository.channelsLazy.value
        val movie = repository.bcVideoToAssetMapper.buildMovie(video, config)
        Result.success(movie.copy(audiosList = audioTracks.map { track -> track.language }))
    } catch (e: Throwable) {
        // Cancellation is not logged but still ends in a failure result.
        if (e !is CancellationException) {
            Timber.e(e)
        }
        toFailureResult(exceptionMapper, e)
    }
}
