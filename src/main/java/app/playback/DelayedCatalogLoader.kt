/*
 * Waits, then has the view model fetch its current media from the catalog, passing callbacks for
 * the loaded video and for a player event.
 */
package app.playback

import com.brightcove.player.edge.Catalog
import kotlinx.coroutines.delay
import tv.accedo.elevate.feature.player.brightcove.BrightcoveViewModel

class DelayedCatalogLoader(
    private val viewModel: BrightcoveViewModel,
    private val catalog: Catalog
) {

    suspend fun load() {
        delay(viewModel.lastUpdateTime)
        // Media is read after the wait, so a value set during it is the one used; null ends the
        // load without a fetch.
        val media = viewModel.media ?: return
        viewModel.fetchVideo(
            catalog,
            media,
            VideoLoadedAction(viewModel, media),
            PlayerEventAction(viewModel, 9)
        )
    }
}
