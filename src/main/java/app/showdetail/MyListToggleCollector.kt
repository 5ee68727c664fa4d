package app.showdetail

import app.content.flow.addToMyList
import app.content.flow.removeFromMyList
import kotlinx.coroutines.flow.collectLatest
import tv.accedo.elevate.domain.model.MediaAsset

/**
 * Adds an asset to or removes it from My List for the active profile and collects the resulting updates.
 */
class MyListToggleCollector(
    private val addToList: Boolean,
    private val viewModel: ShowDetailViewModel,
    private val asset: MediaAsset,
    private val listAsset: MediaAsset
) {
    suspend fun collect() {
        val profile = viewModel.baseState.value.activeProfile
        if (addToList) {
            viewModel.loadEpisodesUseCase.addToMyList(asset, profile).collectLatest(MyListUpdater(listAsset, viewModel))
        } else {
            // Removal uses listAsset's myListInfo, not asset. collectLatest cancels an unfinished
            // handler when the flow emits again.
            viewModel.myListRepository.removeFromMyList(profile, listAsset.myListInfo).collectLatest(MyListRemover(listAsset, viewModel))
        }
    }
}
