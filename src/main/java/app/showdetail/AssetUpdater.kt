package app.showdetail

import app.model.PagedItems
import kotlinx.coroutines.flow.update
import tv.accedo.elevate.domain.model.SupplementaryAsset

/**
 * Processes media asset results for a given tab position ([mode]).
 *
 * - On success, appends the received assets to the show's trailers/extras list,
 *   dropping duplicate ids.
 * - On failure, removes the extras tab when [mode] is 1 and clears the loading flag.
 */
internal class AssetUpdater(
    private val viewModel: ShowDetailViewModel,
    private val mode: Int,
) {
    suspend fun update(result: Result<PagedItems<SupplementaryAsset>>) {
        // Refreshing is cleared before the result is checked, so it ends false on both success and
        // failure.
        viewModel.mutableState.update {
            it.copy(isRefreshing = false)
        }.also {
            result.onSuccess { pagedItems ->
                val allAssets =
                    viewModel.state.value.show.trailersAndExtras +
                        pagedItems.items

                val show = viewModel.state.value.show.copy(
                        trailersAndExtras = allAssets.distinctBy { asset -> asset.id },
                    )
                // The tab position switches to this mode only when the load succeeds.
                viewModel.mutableState.update { it.copy(show = show, tabPosition = mode, isLoading = false) }
            }
        }

        if (result.exceptionOrNull() != null) {
            // Only a failed load for position 1 calls removeExtrasTab. Other positions only stop
            // loading.
            if (mode == 1) {
                val tabsConfiguration = viewModel.mutableState.value.tabsConfiguration
                tabsConfiguration.removeExtrasTab()
                viewModel.mutableState.update { it.copy(tabsConfiguration = tabsConfiguration) }
            }
            viewModel.mutableState.update {
                it.copy(isLoading = false)
            }
        }
    }
}
