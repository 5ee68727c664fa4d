/*
 * Loads the show's episode list before playing when the current media is an episode with a
 * non-empty show id; in every other case it calls loadMedia at once.
 */
package app.playback

import collectors.MediaCollector
import tv.accedo.elevate.domain.model.EpisodeMedia
import tv.accedo.elevate.feature.player.brightcove.BrightcoveViewModel

class ShowEpisodesLoader(private val viewModel: BrightcoveViewModel) {

    suspend fun load() {
        val media = viewModel.media
        val updatePlayerState: () -> Unit = { viewModel.loadMedia() }

        when (media) {
            is EpisodeMedia -> {
                val showId = media.asset.showId
                if (showId.isNotEmpty()) {
                    // collect suspends until the flow completes; MediaCollector receives loadMedia
                    // as a callback, and its code decides when to run it.
                    viewModel.subtitleLabels.fetchShowEpisodes(showId)
                        .collect(MediaCollector(viewModel, 3, media, updatePlayerState))
                } else {
                    updatePlayerState()
                }
            }
            else -> updatePlayerState()
        }
    }
}
