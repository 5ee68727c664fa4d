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
import app.ui.details.BaseDetailsViewState
import app.flow.fetchAssets
import app.usecase.ChannelTheme
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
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
    val listRepository: ListRepository,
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

    // The package's collectors name the show state `state`/`mutableState` and the base details state
    // (session, profile, errors) `baseState`/`sessionState`.
    val state: StateFlow<ShowDetailViewState> get() = showState
    val mutableState: MutableStateFlow<ShowDetailViewState> get() = latestState
    val baseState: StateFlow<BaseDetailsViewState> get() = (this as BaseChannelViewModel).state
    val sessionState get() = baseState
    val trackingHandler get() = favoritesHandler
    val eventHandler get() = providerHandler
    val loadEpisodesUseCase get() = myListRepository
    /** The season episodes use case: episodes from the catalogue, watched episodes from the local store (SeasonEpisodeCollector). */
    val contentRepository get() = ChannelTheme(catalogue, channelTheme.repository)

    /** Soap operas drop this season from their list (SeasonsLoadedHandler). */
    val allEpisodesSeason = Season(id = "all-epis", title = "All Episodes", episodeCount = 0)

    /** Loads the show, its My List state, extras and watch-next episode, then its seasons (ProfileObserver, ShowLoader). */
    fun loadShow() {
        // A reload (the active profile came) replaces the show: the earlier load and its extras stop, and the extras start again from page 1.
        loadJob?.cancel(); extrasJob?.cancel()
        latestState.update { it.copy(tabPosition = 0) }
        loadJob = viewModelScope.launch { ProfileObserver(this@ShowDetailViewModel).observe() }
    }
    private var loadJob: Job? = null
    private var extrasJob: Job? = null

    /**
     * The show is loaded: the episode to watch next from continue watching (EpisodeResultHandler);
     * none while the active profile is not known yet (the page loads again when it comes).
     */
    fun onShowLoaded() {
        if (!baseState.value.isAuthenticated) return latestState.update { it.copy(isShowDetailsInitialized = true) }
        if (baseState.value.activeProfile.id.isEmpty()) return
        viewModelScope.launch { settingsRepository.fetchAssets(baseState.value.activeProfile, assetId, 1).collectLatest(EpisodeResultHandler(this@ShowDetailViewModel)::handle) }
    }

    /** Merges the selected season's watch progress from continue watching (EpisodeProgressMerger), once the active profile is known. */
    fun loadSeasonEpisodes(page: Int) {
        if (!baseState.value.isAuthenticated || baseState.value.activeProfile.id.isEmpty()) return
        val season = showState.value.selectedSeason
        viewModelScope.launch { settingsRepository.fetchAssets(baseState.value.activeProfile, assetId, page.coerceAtLeast(1)).collectLatest(EpisodeProgressMerger(season, this@ShowDetailViewModel)::merge) }
    }

    /** Reads the signed-in user again (its token refreshed when near expiry) when signed in (InitialLoader). */
    suspend fun refreshUserProfileIfLoggedIn() {
        if (baseState.value.isAuthenticated) listRepository.repository.fetchAccountState()
    }

    /** Back on the screen: the profile again, then the selected season's watch progress (InitialLoader). */
    fun refresh() {
        viewModelScope.launch { InitialLoader(this@ShowDetailViewModel).load() }
    }

    /** The selected season with these episodes, also in the show's season list. */
    fun updateSeasonEpisodes(episodes: List<Episode>) {
        latestState.update { state ->
            val season = state.selectedSeason.copy(episodes = episodes)
            state.copy(show = state.show.copy(seasons = state.show.seasons.map { if (it.id == season.id) season else it }), selectedSeason = season,
                watchNextEpisode = state.watchNextEpisode?.let { next -> episodes.firstOrNull { it.id == next.id } ?: next })
        }
    }

    /** Episodes in episode-number order when the state asks for sorting. */
    fun sortEpisodes(episodes: List<Episode>): List<Episode> =
        if (showState.value.shouldSortEpisodes) episodes.sortedBy { it.episodeNumber } else episodes

    /** Selects a season and loads the first page of its episodes. */
    fun selectSeason(season: Season) {
        latestState.update { ShowDetailViewState.copy(it, null, season, null, null, 0, false, false, 0, null, false, false, false, null, false, 65535 - 2 - 16) }
        loadNextEpisodePage()
    }

    /** Loads the next page of the selected season's episodes with the locally watched progress merged (SeasonEpisodeCollector). */
    fun loadNextEpisodePage() {
        val season = showState.value.selectedSeason
        if (season.id.isEmpty()) return
        val pageNumber = showState.value.currentPageNumber + 1
        latestState.update { it.copy(showloadingIndicator = true) }
        // One page collector at a time: an older one would put its shorter season back when the watched episodes change.
        episodePageJob?.cancel()
        episodePageJob = viewModelScope.launch { SeasonEpisodeCollector(this@ShowDetailViewModel, assetId, season, pageNumber).collect() }
    }
    private var episodePageJob: Job? = null

    /** Loads the next page of trailers and extras (AssetFlowCollector); pages are 1-based. */
    fun loadNextTrailersPage() {
        val page = showState.value.currentPageForExtras + 1
        if (page > 1) latestState.update { it.copy(isLoadingNextPageOfAssets = true) }
        extrasJob = viewModelScope.launch { AssetFlowCollector(this@ShowDetailViewModel, assetId, page).collect(this) }
    }

    /** Adds the show or an episode to My List, or removes it; StartMediaAsset(Alt)Lambda applies the outcome. */
    fun toggleMyList(addToList: Boolean, asset: MediaAsset) {
        viewModelScope.launch { MyListToggleCollector(addToList, this@ShowDetailViewModel, asset, asset).collect() }
    }

    fun showError(error: ErrorDescriptor) = setError(error)

    fun toMedia(episode: Episode): Media = EpisodeMedia(episode, showState.value.selectedSeason.episodes, Image())

    companion object {
        /** The show's My List state after a change. */
        @JvmStatic fun updateShowInfo(asset: MediaAsset, viewModel: ShowDetailViewModel, isInMyList: Boolean) {
            viewModel.setFavoriteState(isInMyList, false)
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
