/*
 * Runs the delayed catalog fetch on the view model's own dispatcher and suspends the caller until
 * that fetch step returns.
 */
package app.playback

import com.brightcove.player.edge.Catalog
import kotlinx.coroutines.withContext
import tv.accedo.elevate.feature.player.brightcove.BrightcoveViewModel

class CatalogLoader(
    private val viewModel: BrightcoveViewModel,
    private val catalog: Catalog
) {

    suspend fun load() {
        withContext(viewModel.dispatcher) {
            DelayedCatalogLoader(viewModel, catalog).load()
        }
    }
}
