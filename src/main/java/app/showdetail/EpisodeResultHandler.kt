/*
 * Puts the first item of a successful episode page into the view state as the watch-next episode,
 * along with its title and long description. The details are then marked initialized, and a failed
 * result sets a continue-watching error instead.
 */
package app.showdetail

import app.error.ContinueWatchingError
import app.model.PagedItems
import kotlinx.coroutines.flow.update
import tv.accedo.elevate.domain.model.Episode
import tv.accedo.elevate.domain.model.MediaAsset

/**
 * Handles a paged episode result: sets the watch-next episode
 * and main description, or reports an error on failure.
 */
class EpisodeResultHandler(
    private val viewModel: ShowDetailViewModel
) {
    suspend fun handle(result: Result<PagedItems<MediaAsset>>) {
        val isSuccess = result.isSuccess
        if (isSuccess) {
            val assets = result.getOrThrow().items
            if (assets.isNotEmpty()) {
                val asset = assets.first()
                // The cast requires the first item to be an Episode.
                viewModel.mutableState.update { it.copy(watchNextEpisode = asset as Episode) }
                viewModel.setMainDescription(asset.longDescription, asset.title)
            }
            // This is set even when the page is empty, so any successful load marks the details as
            // initialized. A failure leaves the flag as it was.
            viewModel.mutableState.update { it.copy(isShowDetailsInitialized = true) }
        }
        if (result.isFailure) {
            viewModel.setError(ContinueWatchingError)
        }
    }
}
