package app.showdetail

import app.content.flow.MyListPagedFlow
import app.detail.TabsConfiguration
import app.flow.ActionHandler
import app.flow.ListRepository
import app.flow.load
import app.usecase.ChannelTheme
import common.ContentSource
import kotlinx.coroutines.flow.flow
import tv.accedo.elevate.domain.model.Episode
import tv.accedo.elevate.domain.model.Season
import tv.accedo.elevate.domain.model.Show
import tv.accedo.elevate.domain.model.VideoContentType
import tv.accedo.elevate.domain.model.account.Profile

/**
 * Kotlin-style copy of the Java state: each field not named keeps its current value. The collectors
 * name some fields by their role: isRefreshing (next page of extras loading), tabPosition (the extras
 * page loaded last), isLoading (extras loading), episode (the episode to watch next), autoPlay,
 * currentPage and showloadingIndicator (episodes loading). The state keeps one episode page number: the page
 * of episodes last fetched from the API (firstPageEpisodesFromApi) when given, else currentPage.
 */
fun ShowDetailViewState.copy(show: Show = this.show, selectedSeason: Season = this.selectedSeason, favoriteAssets: List<*> = this.favoriteAssets, watchNextEpisode: Episode? = this.watchNextEpisode, currentPageNumber: Int = this.currentPageNumber, isShowDetailsInitialized: Boolean = this.isShowDetailsInitialized, isSeasonSelectorDialogVisible: Boolean = this.isSeasonSelectorDialogVisible, isLoadingEpisodes: Boolean = this.isLoadingEpisodes, isLoadingExtras: Boolean = this.isLoadingExtras, currentPageForExtras: Int = this.currentPageForExtras, myListButtonState: ContentSource = this.myListButtonState, shouldTriggerAutoPlay: Boolean = this.shouldTriggerAutoPlay, shouldSortSeasons: Boolean = this.shouldSortSeasons, shouldSortEpisodes: Boolean = this.shouldSortEpisodes, tabsConfiguration: TabsConfiguration = this.tabsConfiguration, isLoadingNextPageOfAssets: Boolean = this.isLoadingNextPageOfAssets,
    isRefreshing: Boolean = isLoadingNextPageOfAssets, tabPosition: Int = currentPageForExtras, isLoading: Boolean = isLoadingExtras, episode: Episode? = watchNextEpisode, autoPlay: Boolean = shouldTriggerAutoPlay, currentPage: Int = currentPageNumber, showloadingIndicator: Boolean = isLoadingEpisodes, firstPageEpisodesFromApi: Int = currentPage) =
    ShowDetailViewState(show, selectedSeason, favoriteAssets, episode, firstPageEpisodesFromApi, isShowDetailsInitialized, isSeasonSelectorDialogVisible, showloadingIndicator, isLoading, tabPosition, myListButtonState, autoPlay, shouldSortSeasons, shouldSortEpisodes, tabsConfiguration, isRefreshing)

/** The selected episode: the one the watch-next button plays. */
val ShowDetailViewState.episode: Episode? get() = watchNextEpisode

/** Only Show and TvShow count as series; other types hide seasons and episode numbers (ShowLoader). */
val ShowDetailViewState.hideSeasons: Boolean get() = show.contentType != VideoContentType.Show && show.contentType != VideoContentType.TvShow
val ShowDetailViewState.hideEpisodeNumbers: Boolean get() = hideSeasons

/** The local data source holder of a use case built over the catalogue and the local store (SeasonEpisodeCollector). */
val ChannelTheme.localDataSource get() = secondRepository

/** The show from the catalogue, emitted once. */
fun ActionHandler.loadShow(id: String) = flow { emit(repository.fetchGenre(id)) }

/** The show's seasons from the catalogue, emitted once. */
fun ActionHandler.loadSeasons(id: String) = flow { emit(repository.fetchFavorites(id)) }

/** One page of the show's trailers and extras. */
fun ActionHandler.observeMediaAssets(pageIndex: Int, id: String) = load(pageIndex, id)

/** The profile's My List entries for the show and its episodes, emitted once. */
fun ListRepository.observeMyList(profile: Profile, show: Show) = flow(MyListPagedFlow(profile, this, show))

/** My List add outcome for MyListToggleCollector: StartMediaAssetLambda applies it. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun MyListUpdater(asset: tv.accedo.elevate.domain.model.MediaAsset, viewModel: ShowDetailViewModel) =
    StartMediaAssetLambda(asset, viewModel, null) as suspend (Result<tv.accedo.elevate.domain.model.MediaAsset>) -> Unit

/** My List remove outcome for MyListToggleCollector: StartMediaAssetAltLambda applies it. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun MyListRemover(asset: tv.accedo.elevate.domain.model.MediaAsset, viewModel: ShowDetailViewModel) =
    StartMediaAssetAltLambda(asset, viewModel, null) as suspend (Result<tv.accedo.elevate.domain.model.MediaAsset>) -> Unit
