package app.showdetail

import kotlinx.coroutines.flow.collectLatest

/**
 * Loads the show for the current asset id and handles each loaded result.
 */
class ProfileObserver(
    private val viewModel: ShowDetailViewModel
) {
    suspend fun observe() {
        // A newer show result cancels handling of the previous one.
        viewModel.actionHandler.loadShow(viewModel.assetId).collectLatest(ShowLoader(viewModel)::load)
    }
}
