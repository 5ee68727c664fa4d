package app.util

import app.model.PagedItems
import tv.accedo.elevate.domain.model.Asset
import tv.accedo.elevate.domain.model.Episode

/**
 * Merges the locally stored watched episodes into a page of episodes from the API: an episode
 * watched on this device takes its stored position; the others keep the API's. A failed page
 * stays failed; items that are not episodes are dropped.
 */
class WatchedEpisodesCombiner : suspend (Result<PagedItems<Asset>>, List<Episode>) -> Result<List<Episode>> {
    override suspend fun invoke(page: Result<PagedItems<Asset>>, watched: List<Episode>): Result<List<Episode>> =
        page.map { paged ->
            val positions = watched.associate { it.id to it.watchedPosition }
            paged.items.filterIsInstance<Episode>().map { episode ->
                positions[episode.id]?.let { episode.copy(watchedPosition = it) } ?: episode
            }
        }
}
