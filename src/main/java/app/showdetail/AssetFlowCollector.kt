package app.showdetail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects media asset results for a tab position and forwards them to [AssetUpdater].
 */
internal class AssetFlowCollector(
    private val viewModel: ShowDetailViewModel,
    private val mediaAssetType: String,
    private val tabPosition: Int,
) {
    suspend fun collect(scope: CoroutineScope) {
        // collectLatest cancels an update still in progress when a newer result arrives.
        viewModel.eventHandler.observeMediaAssets(
                tabPosition,
                mediaAssetType,
            )
            .collectLatest(AssetUpdater(viewModel, tabPosition)::update)
    }
}
