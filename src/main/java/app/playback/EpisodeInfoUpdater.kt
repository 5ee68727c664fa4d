/*
 * Turns one episode fetch result into view model changes. A failure, or an episode with an empty
 * id, only sets isAdditionalAdControlsVisible to false. A found episode is filled in with show
 * info, appended to the media's episode list, and then triggers loadMedia.
 */
package app.playback

import kotlinx.coroutines.flow.update
import tv.accedo.elevate.domain.model.Episode
import tv.accedo.elevate.domain.model.EpisodeMedia
import tv.accedo.elevate.domain.model.Media
import tv.accedo.elevate.feature.player.brightcove.BrightcoveViewModel

/**
 * Encapsulates single episode fetch result and updates UI state.
 */
class EpisodeInfoUpdater(private val viewModel: BrightcoveViewModel, private val media: Media) {

    suspend fun update(result: Result<Episode>) {
        val episode = result.getOrNull()
        val error = result.exceptionOrNull()
        when (error) {
            null -> {
                // Empty id -> clear UI state
                if (episode!!.id.isEmpty()) {
                    clearPlayerState()
                } else {
                    val episodeMedia = media as EpisodeMedia
                    val updatedEpisode = episode.updateEpisodeWithShowInfo(episodeMedia.asset)
                    val mutableList = episodeMedia.episodes.toMutableList()
                    // An empty list is seeded with the current asset so it stays first; e.g. no
                    // episodes gives [asset, updated], while [e1, e2] gives [e1, e2, updated].
                    if (mutableList.isEmpty()) mutableList.add(episodeMedia.asset)
                    viewModel.media = episodeMedia.copy(episodes = mutableList + updatedEpisode)
                    viewModel.loadMedia()
                }
            }
            else -> clearPlayerState()
        }
    }

    private fun clearPlayerState() {
        viewModel.uiState.update { current ->
            current.copy(isAdditionalAdControlsVisible = false)
        }
    }
}
