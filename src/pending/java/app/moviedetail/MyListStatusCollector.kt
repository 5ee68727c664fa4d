package app.moviedetail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import tv.accedo.elevate.domain.model.MediaAsset

/**
 * Adds the asset to the list or removes it, based on addToList. The profile is read once at the
 * start. Each emitted status goes to updateAsset, and collectLatest cancels handling of an older
 * status when a newer one arrives.
 */
class MyListStatusCollector(
    private val addToList: Boolean,
    private val viewModel: MediaDetailViewModel,
    private val asset: MediaAsset,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (addToList) {
            viewModel.myListRepository
                .add(asset, viewModel.uiState.value.profile)
                .collectLatest { status -> viewModel.updateAsset(status) }
        } else {
            viewModel.removeRepository
                .remove(viewModel.uiState.value.profile, asset.myListInfo)
                .collectLatest { status -> viewModel.updateAsset(status) }
        }
    }
}
