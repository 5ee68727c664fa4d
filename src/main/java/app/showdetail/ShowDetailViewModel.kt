package app.showdetail

import androidx.lifecycle.viewModelScope
import app.content.flow.addToMyList
import app.content.flow.observe
import app.content.flow.removeFromMyList
import app.error.ErrorDescriptor
import app.flow.ActionHandler
import app.flow.ListRepository
import app.share.ShareManager
import app.ui.details.BaseChannelViewModel
import app.usecase.ChannelTheme
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tv.accedo.elevate.domain.model.Episode
import tv.accedo.elevate.domain.model.EpisodeMedia
import tv.accedo.elevate.domain.model.Image
import tv.accedo.elevate.domain.model.Media
import tv.accedo.elevate.domain.model.MediaAsset
import tv.accedo.elevate.domain.model.Season
import tv.accedo.elevate.domain.model.Show
import tv.accedo.elevate.domain.model.cms.Page

/**
 * Show detail: the show (through the base rating gate), its seasons and the episodes of the selected
 * season with their watch progress, My List, and the episode to watch next.
 */
class ShowDetailViewModel(
    page: Page,
    val assetId: String,
    val seasonId: String,
    val episodeId: String,
    var isPreview: Boolean,
    val channelTheme: ChannelTheme,
    listRepository: ListRepository,
    profileTheme: ChannelTheme,
    contentTheme: ChannelTheme,
    val myListRepository: ListRepository,
    val actionHandler: ActionHandler,
    val settingsRepository: ListRepository,
    val searchRepository: ListRepository,
    val epgRepository: ListRepository,
    val favoritesHandler: ActionHandler,
    val providerHandler: ActionHandler,
    val removeRepository: ListRepository,
    val shareManager: ShareManager,
) : BaseChannelViewModel(assetId, page.colorsMap, listRepository, profileTheme, contentTheme) {

    @JvmField val latestState: MutableStateFlow<ShowDetailViewState> = MutableStateFlow(ShowDetailViewState.EMPTY)
    val showState: StateFlow<ShowDetailViewState> = latestState.asStateFlow()
    private val catalogue get() = actionHandler.repository

    /** Loads the show, then its seasons, and selects the asked season (else the first). */
    fun loadShow() {
        viewModelScope.launch {
            val show = catalogue.fetchGenre(assetId).getOrElse { showLoading(); return@launch }
            updateAsset(show, show.trailer != null)
            if (state.value.isAuthenticated) {
                myListRepository.observe(state.value.activeProfile, show.id).onSuccess { setAccessFlags(true, false) }
            }
            val seasons = catalogue.fetchFavorites(assetId).getOrElse { showLoading(); return@launch }
            latestState.update { ShowDetailViewState.copy(it, show.copy(seasons = seasons), null, null, null, 0, true, false, 0, null, false, false, false, null, false, 65534 - 32) }
            (seasons.firstOrNull { it.id == seasonId } ?: seasons.firstOrNull())?.let { selectSeason(it) }
        }
    }

    /** Selects a season and loads the first page of its episodes. */
    fun selectSeason(season: Season) {
        latestState.update { ShowDetailViewState.copy(it, null, season, null, null, 0, false, false, 0, null, false, false, false, null, false, 65535 - 2 - 16) }
        loadNextEpisodePage()
    }

    /** Loads the next page of the selected season's episodes and merges their watch progress. */
    fun loadNextEpisodePage() {
        val season = showState.value.selectedSeason
        if (season.id.isEmpty()) return
        val pageNumber = showState.value.currentPageNumber + 1
        viewModelScope.launch {
            val episodes = catalogue.fetchEpisodes(season.id, pageNumber).getOrNull()?.items?.filterIsInstance<Episode>() ?: return@launch
            val merged = (season.episodes + episodes).distinctBy { it.id }
            val updated = season.copy(episodes = merged, episodeCount = merged.size)
            latestState.update { ShowDetailViewState.copy(it, null, updated, null, merged.firstOrNull { e -> e.id == episodeId } ?: it.watchNextEpisode ?: merged.firstOrNull(), pageNumber, false, false, 0, null, false, false, false, null, false, 65535 - 2 - 8 - 16 - 128) }
        }
    }

    fun loadNextTrailersPage() = Unit

    /** Adds the show or an episode to My List, or removes it; StartMediaAsset(Alt)Lambda applies the outcome. */
    @Suppress("UNCHECKED_CAST")
    fun toggleMyList(addToList: Boolean, asset: MediaAsset) {
        viewModelScope.launch {
            if (addToList) myListRepository.addToMyList(asset, state.value.activeProfile).collectLatest(StartMediaAssetLambda(asset, this@ShowDetailViewModel, null) as suspend (Result<MediaAsset>) -> Unit)
            else removeRepository.removeFromMyList(state.value.activeProfile, asset.myListInfo).collectLatest(StartMediaAssetAltLambda(asset, this@ShowDetailViewModel, null) as suspend (Result<MediaAsset>) -> Unit)
        }
    }

    fun showError(error: ErrorDescriptor) = setError(error)

    fun toMedia(episode: Episode): Media = EpisodeMedia(episode, showState.value.selectedSeason.episodes, Image())

    companion object {
        /** The show's My List state after a change. */
        @JvmStatic fun updateShowInfo(asset: MediaAsset, viewModel: ShowDetailViewModel, isInMyList: Boolean) {
            viewModel.setAccessFlags(isInMyList, false)
            viewModel.latestState.update { ShowDetailViewState.copy(it, it.show.copy(isFavorite = isInMyList, myListInfo = asset.myListInfo), null, null, null, 0, false, false, 0, null, false, false, false, null, false, 65534) }
        }

        /** An episode's My List state after a change, in the selected season. */
        @JvmStatic fun updateEpisodeInList(asset: MediaAsset, viewModel: ShowDetailViewModel, isInMyList: Boolean) {
            viewModel.latestState.update { state ->
                val season = state.selectedSeason
                val episodes = season.episodes.map { if (it.id == asset.id) it.copy(isFavorite = isInMyList, myListInfo = asset.myListInfo) else it }
                ShowDetailViewState.copy(state, null, season.copy(episodes = episodes), null, null, 0, false, false, 0, null, false, false, false, null, false, 65533)
            }
        }
    }
}
