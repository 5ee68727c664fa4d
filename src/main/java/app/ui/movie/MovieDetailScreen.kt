package app.ui.movie

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.details.ExtrasSection
import app.details.TabsRow
import app.details.TabsSectionContent
import app.details.showAudioAndSubtitles
import app.details.showMetadata
import app.details.showParentalRating
import app.details.showTitleAndDescription
import app.moviedetail.FavoriteTrackingLambda
import app.moviedetail.MovieDetailViewModel
import app.ui.details.BaseDetailsViewState
import app.ui.details.DetailsScaffold
import app.ui.details.tabNames
import app.ui.details.DetailsUserAction
import app.ui.details.DetailsLoadError
import app.ui.details.OnResume
import app.components.ErrorView
import br.com.sbt.mais.R
import app.ui.details.DetailsHeader
import app.contentblocked.ContentBlockType
import tv.accedo.elevate.domain.model.MediaAsset

/**
 * The movie detail page: header, title, badge, description and action bar (DetailsScaffold), then
 * the tabs (extras, details). Play goes through the gate of DetailsViews to [openPlayer]; an error
 * of the page is reported to [onError].
 */
@Composable
internal fun MovieDetailScreen(
    viewModel: MovieDetailViewModel,
    onNavUp: () -> Unit,
    openPlayer: (Any?) -> Unit,
    onError: (Any?) -> Unit,
    onLoginClicked: () -> Unit,
    onRegisterClicked: () -> Unit,
    onGoToCatalogClicked: () -> Unit,
) {
    val baseState by viewModel.state.collectAsState()
    val movieState by viewModel.uiState.collectAsState()
    val movie = movieState.movie

    // The movie and its My List entry load for the active profile (again when it changes).
    LaunchedEffect(baseState.activeProfile) { viewModel.loadMovie() }

    // Back on the page (resumed), the watch position is fetched again.
    OnResume(viewModel) { viewModel.refreshWatchPosition() }

    // AutoPlayEffect: with the page loaded and no error, an auto-play request opens the player.
    LaunchedEffect(baseState.isError, baseState.isLoading, movieState.shouldTriggerAutoPlay) {
        if (!baseState.isError && !baseState.isLoading && movieState.shouldTriggerAutoPlay) {
            openPlayer(viewModel.toMedia(movie))
        }
    }
    // TrailerEffect: an error of the page goes to onError, and the dialog is cleared.
    LaunchedEffect(baseState.errorType) {
        baseState.errorType?.let(onError)
        viewModel.clearDialog()
    }

    if (baseState.isError && !baseState.isLoading) {
        ErrorView(DetailsLoadError, false, { viewModel.loadMovie() }, onGoToCatalogClicked, secondaryLabel = R.string.details_error_catalog)
        return
    }

    var selectedTab by remember { mutableIntStateOf(0) }
    val tabs = movieState.tabsConfiguration.tabs.tabNames()
    // ExtrasTabEffect: opening the extras tab loads the next page of extras.
    LaunchedEffect(selectedTab, tabs) {
        if (tabs.getOrNull(selectedTab) == "extrasTab" && !movieState.isLoadingExtras) viewModel.loadPage()
    }

    DetailsScaffold(
        state = baseState,
        onUserAction = { action ->
            onDetailsAction(action, baseState, movie, viewModel::toMedia, openPlayer, onNavUp, onLoginClicked, onRegisterClicked,
                share = { viewModel.shareManager.shareAsset(movie) },
                toggleMyList = { viewModel.toggleMyList(it, movie) },
                showBlocked = viewModel::showContentBlocking,
                closeBlocked = viewModel::clearDialog,
            )
        },
        headerContent = { DetailsHeader(baseState, onBack = onNavUp) },
        bodyContent = {
            TabsRow(tabs, selectedTab, onTabSelected = { selectedTab = it })
            when (tabs.getOrNull(selectedTab)) {
                null -> Unit
                "extrasTab" -> ExtrasSection(
                    isLoading = baseState.isLoading && !baseState.isUserListError,
                    isLoadingExtras = movieState.isLoadingExtras,
                    asset = movie.trailersAndExtras,
                    isLoadingNextPage = movieState.isLoadingNextPageOfExtras,
                    onExtraClick = { openPlayer(viewModel.toMedia(it)) },
                    onLoadMoreExtras = { viewModel.loadPage() },
                )
                else -> TabsSectionContent(
                    titleAndDescription = { showTitleAndDescription(movie.title, movie.longDescription) },
                    parentalRating = { showParentalRating(movie) },
                    metadata = { showMetadata(movie) },
                    audioAndSubtitles = { showAudioAndSubtitles(movie) },
                )
            }
        },
    )
}

/**
 * What a detail page does with each user action: back, play (the gate already passed) or the main
 * trailer of an upcoming title, the trailer, share, My List (with its analytics event) and the
 * content-blocked dialog, whose buttons open sign-in and sign-up for LoginRequired only.
 */
internal fun onDetailsAction(
    action: DetailsUserAction,
    state: BaseDetailsViewState,
    asset: MediaAsset,
    toMedia: (MediaAsset) -> Any?,
    openPlayer: (Any?) -> Unit,
    onNavUp: () -> Unit,
    onLoginClicked: () -> Unit,
    onRegisterClicked: () -> Unit,
    share: () -> Unit,
    toggleMyList: (Boolean) -> Unit,
    showBlocked: (ContentBlockType) -> Unit,
    closeBlocked: () -> Unit,
    trailer: MediaAsset? = (asset as? tv.accedo.elevate.domain.model.Movie)?.trailer
        ?: (asset as? tv.accedo.elevate.domain.model.Show)?.trailer,
) {
    when (action) {
        DetailsUserAction.BackClicked -> onNavUp()
        DetailsUserAction.PlayClicked ->
            if (state.assetAvailability == tv.accedo.elevate.domain.model.AssetAvailability.ComingSoon) {
                trailer?.let { openPlayer(toMedia(it)) }
            } else {
                openPlayer(toMedia(asset))
            }
        DetailsUserAction.TrailerClicked -> trailer?.let { openPlayer(toMedia(it)) }
        DetailsUserAction.ShareClicked -> share()
        is DetailsUserAction.FavoriteClicked -> {
            toggleMyList(action.isFavorite)
            locator.get().track(FavoriteTrackingLambda(action.isFavorite, asset, 0))
        }
        is DetailsUserAction.ContentBlocked -> showBlocked(action.type)
        is DetailsUserAction.ContentBlockedConfirmed -> {
            closeBlocked()
            if (action.type == ContentBlockType.LoginRequired) onLoginClicked()
        }
        is DetailsUserAction.ContentBlockedCancelled -> {
            closeBlocked()
            if (action.type == ContentBlockType.LoginRequired) onRegisterClicked()
        }
        DetailsUserAction.ContentBlockedDismissed -> closeBlocked()
    }
}
