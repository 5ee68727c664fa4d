/*
 * Holds the movie detail screen state in one MutableStateFlow and changes it through collector
 * objects launched in viewModelScope. Those collectors reach the repositories and the state
 * through this view model and write results back into mutableUiState, which is why these members
 * are public. Loading the movie, toggling My List, refreshing the watch position and paging extras
 * are separate launches with no ordering between them. WatchPositionUpdater reads and clears
 * pendingUpdate.
 */
package app.moviedetail

import androidx.lifecycle.viewModelScope
import app.flow.ActionHandler
import app.flow.ChannelRepository
import app.flow.ListRepository
import app.share.ShareManager
import app.theme.ChannelTheme
import app.ui.details.BaseChannelViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import tv.accedo.elevate.domain.model.Media
import tv.accedo.elevate.domain.model.MediaAsset
import tv.accedo.elevate.domain.model.Movie
import tv.accedo.elevate.domain.model.MovieMedia
import tv.accedo.elevate.domain.model.SupplementaryAsset
import tv.accedo.elevate.domain.model.SupplementaryMedia
import tv.accedo.elevate.domain.model.cms.Page

internal class MediaDetailViewModel(
    page: Page,
    val assetId: String,
    var pendingUpdate: Boolean,
    collectionRepository: ListRepository,
    theme: ChannelTheme,
    fallbackTheme: ChannelTheme,
    val pageLoader: ChannelRepository,
    val mediaRepository: ListRepository,
    val seasonRepository: ListRepository,
    val watchHistoryRepository: ListRepository,
    val contentRepository: ActionHandler,
    val shareManager: ShareManager
) : BaseChannelViewModel(assetId, page.colorsMap, collectionRepository, theme, fallbackTheme) {

    val mutableUiState: MutableStateFlow<MovieDetailViewState> = MutableStateFlow(value = MovieDetailViewState.INITIAL)
    val uiState: StateFlow<MovieDetailViewState> = mutableUiState.asStateFlow()
    /**
     * These getters are aliases of one another. viewState and mutableMovieDetailViewState return
     * mutableUiState, movieDetailViewState returns uiState, and the repository getters return
     * pageLoader, mediaRepository and seasonRepository.
     */
    val mutableMovieDetailViewState get() = mutableUiState
    val movieDetailViewState get() = uiState
    val viewState get() = mutableUiState
    val channelRepository get() = pageLoader
    val myListRepository get() = mediaRepository
    val removeRepository get() = seasonRepository

    /** Fetches the movie and its My List entry (MovieDetailsCollector). */
    fun loadMovie() {
        viewModelScope.launch(block = MovieDetailsCollector(this))
    }

    /** Adds the movie to My List or removes it (MyListStatusCollector). */
    fun toggleMyList(addToList: Boolean, asset: MediaAsset) {
        viewModelScope.launch(block = MyListStatusCollector(addToList, this, asset))
    }

    /** A fetched movie with its My List entry: LoadMovieEffect publishes the movie, a found entry marks it as in My List. */
    @Suppress("UNCHECKED_CAST")
    suspend fun onResult(result: Pair<Result<Movie>, Result<MediaAsset>>) {
        (LoadMovieEffect(this, null) as suspend (Result<Movie>) -> Unit)(result.first)
        // The My List entry is applied only when the movie fetch succeeded, so a failed movie load
        // never marks the movie as favorite.
        if (result.first.isSuccess) result.second.onSuccess { updateMyList(it, true) }
    }

    /** A finished My List add (AddFavoriteEffect) or remove (RemoveFavoriteEffect). */
    @Suppress("UNCHECKED_CAST")
    suspend fun updateAsset(status: Result<MediaAsset>, isInMyList: Boolean) =
        ((if (isInMyList) AddFavoriteEffect(this, null) else RemoveFavoriteEffect(this, null)) as suspend (Result<MediaAsset>) -> Unit)(status)

    /**
     * Unauthenticated users, and a session whose active profile is not known yet, get no fetch;
     * each call launches a new collector in viewModelScope.
     */
    fun refreshWatchPosition() {
        if (state.value.isAuthenticated && state.value.activeProfile.id.isNotEmpty()) {
            viewModelScope.launch {
                MediaSourceCollector(viewModel = this@MediaDetailViewModel).invoke()
            }
        }
    }

    /**
     * Sets the base favorite state first, then copies only isFavorite and the passed asset's
     * myListInfo onto the current movie, keeping the movie's other fields.
     */
    fun updateMyList(movie: MediaAsset, isInMyList: Boolean) {
        setFavoriteState(isInMyList, false)
        mutableUiState.update { state ->
            state.copy(
                movie = state.movie.copy(isFavorite = isInMyList, myListInfo = movie.myListInfo)
            )
        }
    }

    fun toMedia(asset: MediaAsset): Media {
        // Any other asset type fails here with IllegalArgumentException before the when is
        // reached.
        require(value = asset is Movie || asset is SupplementaryAsset)
        return when (asset) {
            is Movie -> MovieMedia(asset = asset)
            is SupplementaryAsset -> SupplementaryMedia(asset = asset.updateAssetWithParentAssetInfo(parentAsset = uiState.value.movie))
            else -> {
                IllegalArgumentException("Unsupported asset type").also(block = Timber::e).let { throw it }
            }
        }
    }

    fun loadPage() {
        val contentId: String = uiState.value.movie.id
        // Requests one page past the last loaded one. With currentPageForExtras 0 this asks for
        // page 1 and leaves the loading flag alone; with 2 it asks for page 3 and sets
        // isLoadingNextPageOfExtras first.
        val pageIdx: Int = uiState.value.currentPageForExtras + 1
        if (pageIdx > 1) {
            mutableUiState.update { it.copy(isLoadingNextPageOfExtras = true) }
        }
        viewModelScope.launch {
            PageLoadCollector(
                viewModel = this@MediaDetailViewModel,
                contentId = contentId,
                pageIndex = pageIdx
            ).invoke()
        }
    }
}
