/*
 * Feeds every episode emitted for the media's asset id into one EpisodeInfoUpdater; collectLatest
 * cancels an unfinished update when a newer episode arrives.
 */
package app.playback

import kotlinx.coroutines.flow.collectLatest
import tv.accedo.elevate.domain.model.Media
import tv.accedo.elevate.feature.player.brightcove.BrightcoveViewModel

class MediaFlowCollector(
    private val viewModel: BrightcoveViewModel,
    private val media: Media
) {

    suspend fun collect() {
        viewModel.audioTrackLabels.fetchEpisode(media.asset.id).collectLatest(EpisodeInfoUpdater(viewModel, media)::update)
    }
}
