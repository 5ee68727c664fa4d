/*
 * On each show result, this builds the tabs, stores the show, and then either observes the active
 * profile's My List or clears the favourite state. After that it loads trailers and, for available
 * shows, seasons. A failed result only shows the loading state. Because collectLatest returns only
 * when its flow completes, the later steps wait for the My List flow to finish.
 */
package app.showdetail

import app.detail.TabsConfiguration
import app.ui.details.DeselectEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import tv.accedo.elevate.domain.model.AssetAvailability
import tv.accedo.elevate.domain.model.Show
import tv.accedo.elevate.domain.model.VideoContentType

/**
 * Handles a loaded show: updates the show and its tabs, loads the My List state
 * and trailers, then loads the seasons when the show is available.
 */
class ShowLoader(
    private val viewModel: ShowDetailViewModel
) {
    suspend fun load(result: Result<Show>) {
        if (result.isFailure) {
            viewModel.showLoading()
            return
        }
        val show = result.getOrThrow()
        val isSeries = show.contentType == VideoContentType.Show || show.contentType == VideoContentType.TvShow
        val tabsConfig = TabsConfiguration()
        // The episodes tab needs both availability and at least one episode, and the details tab
        // is always added last. For example, an available show with 0 episodes and 2 extras gets
        // extras, then details.
        if (show.availability == AssetAvailability.Available && show.episodeCount > 0) {
            tabsConfig.addTab("episodesTab")
        }
        if (show.extraCount > 0) {
            tabsConfig.addTab("extrasTab")
        }
        tabsConfig.addTab("detailsTab")
        viewModel.mutableState.update {
            it.copy(
                show = show,
                tabsConfiguration = tabsConfig
            )
        }
        // The second argument is true only when the show has a trailer.
        viewModel.updateAsset(show, show.trailer != null)
        if (viewModel.baseState.value.isAuthenticated) {
            // The favourite flag starts false with the second flag true, until MyListStateSync
            // reports the real state with it set false.
            viewModel.setFavoriteState(false, true)
            val profile = viewModel.baseState.value.activeProfile
            viewModel.listRepository.observeMyList(profile, viewModel.state.value.show)
                .collectLatest(MyListStateSync(viewModel)::sync)
        } else {
            viewModel.setFavoriteState(false, false)
            // Unauthenticated users get a deselected My List button.
            viewModel.mutableState.update { it.copy(myListButtonState = DeselectEvent.INSTANCE) }
        }
        viewModel.loadNextTrailersPage()
        viewModel.onShowLoaded()
        if (show.availability == AssetAvailability.Available) {
            viewModel.trackingHandler.loadSeasons(viewModel.assetId).collectLatest(SeasonsLoadedHandler(viewModel)::handle)
        } else {
            // Unavailable shows skip season loading and stop the asset paging indicator.
            viewModel.resetAll()
            viewModel.mutableState.update { it.copy(isLoadingNextPageOfAssets = false) }
        }
    }
}
