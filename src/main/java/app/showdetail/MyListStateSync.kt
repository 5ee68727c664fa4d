/*
 * Each emitted list is matched against the current show by id, and the show and favourite state
 * are rewritten from that match.
 */
package app.showdetail

import kotlinx.coroutines.flow.update
import tv.accedo.elevate.domain.model.MediaAsset
import tv.accedo.elevate.domain.model.MyListInfo

/**
 * Updates the show's My List state in ShowDetailViewState
 * from the loaded list of favourite assets.
 */
class MyListStateSync(
    private val viewModel: ShowDetailViewModel
) {
    suspend fun sync(assets: List<MediaAsset>) {
        val show = viewModel.state.value.show
        val asset = assets.firstOrNull { it.id == show.id }
        val myListInfo = asset?.myListInfo ?: MyListInfo()
        // For example, a list with an asset whose id equals the show's id gives isFavorite true
        // and that asset's list info. An empty list gives false and a default MyListInfo().
        val updatedShow = show.copy(isFavorite = asset != null, myListInfo = myListInfo)
        viewModel.mutableState.update { current ->
            current.copy(show = updatedShow, favoriteAssets = assets)
        }
        viewModel.setFavoriteState(asset != null, false)
    }
}
