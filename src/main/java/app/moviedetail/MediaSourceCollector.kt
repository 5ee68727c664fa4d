/*
 * Fetches watch history for this screen's assetId under the active profile, passing 1 as the third
 * argument. collectLatest cancels the WatchPositionUpdater work of an older emission when a newer
 * one arrives.
 */
package app.moviedetail

import app.flow.fetchAssets
import app.model.PagedItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tv.accedo.elevate.domain.model.MediaAsset

internal class MediaSourceCollector(private val viewModel: MediaDetailViewModel) {
    suspend operator fun invoke() {
        val flow: Flow<Result<PagedItems<MediaAsset>>> = viewModel.watchHistoryRepository.fetchAssets(account = viewModel.state.value.activeProfile, mediaId = viewModel.assetId, 1)
        flow.collectLatest(action = WatchPositionUpdater(viewModel = viewModel)::update)
    }
}
