/*
 * Adds an asset to, or removes it from, the active profile's list depending on addToList,
 * collecting the repository's status flow and forwarding each status with the same flag to the
 * view model's updateAsset; collectLatest drops an unfinished update when a newer status arrives.
 */
package app.moviedetail

import app.content.flow.add
import app.content.flow.remove
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import tv.accedo.elevate.domain.model.MediaAsset

internal class MyListStatusCollector(
    private val addToList: Boolean,
    private val viewModel: MediaDetailViewModel,
    private val asset: MediaAsset,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (addToList) {
            viewModel.myListRepository
                .add(asset, viewModel.state.value.activeProfile)
                .collectLatest { status -> viewModel.updateAsset(status, addToList) }
        } else {
            viewModel.removeRepository
                .remove(viewModel.state.value.activeProfile, asset.myListInfo)
                .collectLatest { status -> viewModel.updateAsset(status, addToList) }
        }
    }
}
