/*
 * Loads a show by video reference by fetching the video and its audio tracks from the middleware,
 * building the show with the loaded channels and attaching the track languages.
 */
package app.content

import app.common.toFailure
import java.util.concurrent.CancellationException
import timber.log.Timber
import tv.accedo.elevate.domain.model.Show

/**
 * Loads show details.
 *
 */
class LoadShowJob(
    private val repository: ChannelRepositoryImpl,
    private val videoId: String
) {

    suspend operator fun invoke(): Result<Show> = try {
        val video = repository.middlewareApi.fetchVideoByReference(videoId)
        val audioTracks = repository.middlewareApi.fetchAudioTracks(videoId)
        val show = repository.bcVideoToAssetMapper.buildShow(video, repository.channelsLazy.value)
        // There is one language per track, in track order, with duplicates kept; no tracks gives
        // an empty list.
        val audioTracksLanguages = audioTracks.map { it.language }
        Result.success(show.copy(audiosList = audioTracksLanguages))
    } catch (e: Throwable) {
        if (e !is CancellationException) {
            Timber.e(e)
        }
        repository.exceptionMapper.toFailure(e)
    }
}
