package collectors

import app.model.PagedItems
import kotlinx.coroutines.flow.FlowCollector
import tv.accedo.elevate.domain.model.Episode
import tv.accedo.elevate.domain.model.EpisodeMedia
import tv.accedo.elevate.feature.player.brightcove.BrightcoveViewModel

/**
 * Collects the show's episode list for the player (kind 3): on success the media gets the show's
 * episodes, so next() finds the following one; either way the media is then loaded.
 */
class MediaCollector(
    private val viewModel: BrightcoveViewModel,
    @Suppress("unused") private val kind: Int,
    private val media: EpisodeMedia,
    private val onLoaded: () -> Unit,
) : FlowCollector<Result<PagedItems<*>>> {

    override suspend fun emit(value: Result<PagedItems<*>>) {
        val episodes = value.getOrNull()?.items?.filterIsInstance<Episode>().orEmpty()
        if (episodes.isNotEmpty()) {
            viewModel.media = media.copy(episodes = episodes)
        }
        onLoaded()
    }
}
