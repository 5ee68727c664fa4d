package app.showdetail

import app.model.PagedItems
import tv.accedo.elevate.domain.model.MediaAsset
import tv.accedo.elevate.domain.model.Season

/**
 * Merges watch-progress data from the remote result into the season episodes list.
 *
 * Matches each remote [MediaAsset] to an episode by ID and copies the watched position,
 * then sorts the updated list and hands it to [ShowDetailViewModel.updateSeasonEpisodes].
 */
internal class EpisodeProgressMerger(
    private val season: Season,
    private val viewModel: ShowDetailViewModel,
) {
    fun merge(result: Result<PagedItems<MediaAsset>>) {
        val pagedItems = result.getOrNull()
        // A failed or empty result leaves the episodes unchanged. A failure is only printed.
        if (pagedItems == null || pagedItems.items.isEmpty()) {
            result.exceptionOrNull()?.printStackTrace()
            return
        }

        val episodes = season.episodes.toMutableList()
        pagedItems.items.forEach { mediaAsset ->
            val index = episodes.indexOfFirst { it.id == mediaAsset.id }
            // indexOfFirst gives -1 when no id matches, and getOrNull(-1) is null, so unmatched
            // assets are skipped.
            episodes.getOrNull(index)
                ?.copy(watchedPosition = mediaAsset.watchedPosition)
                ?.let {
                    // Removing and re-inserting at the same index keeps the episode's place. Only
                    // the first episode with a matching id is updated.
                    episodes.removeAt(index)
                    episodes.add(index, it)
                }
        }

        viewModel.updateSeasonEpisodes(viewModel.sortEpisodes(episodes))
    }
}
