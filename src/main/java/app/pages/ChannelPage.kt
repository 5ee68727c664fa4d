/*
 * Shows a channel's live page. ChannelPage finds which ViewModelStoreOwner holds the programme
 * list view model, reads the channelId argument and passes both to LivePlayerContent.
 * LivePlayerContent reports screen time when it leaves composition and watches the guide state. If
 * the guide fails, a retryable error view replaces the page. Otherwise it draws one scrolling
 * column with the scroll-to-top overlay on top. The column and the overlay share a single
 * ScrollState.
 */
package app.pages

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalConfiguration
import app.components.ErrorView
import app.containers.ModuleList
import app.containers.PageContainersState
import app.error.ErrorDescriptor
import app.error.GeneralError
import app.theme.LocalColorPalette
import app.ui.components.TrackScreenView
import app.ui3.AppButton
import app.ui3.ScrollToTopButton
import kotlinx.coroutines.launch
import tv.accedo.elevate.domain.model.cms.Container
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import app.screens.ScreenLambdas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import app.liveplayer.LivePlayer
import app.liveplayer.LivePlayerStateHolder
import app.liveplayer.PlayMediaEvent
import app.liveplayer2.ScreenTimeDisposable
import br.com.sbt.mais.R
import cyneren.ui.MiniGuide
import kotlinx.coroutines.flow.StateFlow
import navigation.NavigatingAsset
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.cms.Page
import tv.accedo.elevate.feature.cyneren.ProgramListViewModel
import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel

/**
 * The channel page (template CANAIS, the item route and `/channel/{channelId}` links): the page's
 * top bar, the hero live player, the mini guide, the channel catalogue's rails and its button. The
 * programme list view model is shared with the parent graph's entry while that entry lives.
 */
@Composable
fun ChannelPage(
    navController: NavController,
    profile: Profile,
    onAssetClick: (NavigatingAsset) -> Any?,
    onCatalogButtonClick: () -> Unit,
    onEpgClicked: () -> Unit,
    viewsManager: LivePlayerStateHolder,
    topBar: @Composable () -> Unit,
    livePlayerViewModel: SBTLivePlayerViewModel,
    openAuxNavigationItem: Function<*>?,
    fetchNextPageForContainer: (Container, Int) -> Unit,
    onContainerError: (Container) -> Unit,
    pageState: StateFlow<PageContainersState>,
    page: Page,
    onUpdateScreenTime: (Long) -> Unit,
) {
    // The current back-stack entry provides the channelId argument and, through its destination's
    // parent graph, the route of the shared owner. With no entry, both the parent route and the
    // channel are absent.
    val entry = navController.currentBackStackEntry
    val parentRoute = entry?.destination?.parent?.route
    // Remembered per entry and parent route, so the back-stack lookup runs once for each pair.
    // getBackStackEntry throws when the route is not on the stack, and runCatching turns that into
    // null.
    val parentEntry = remember(entry, parentRoute) {
        parentRoute?.let { runCatching { navController.getBackStackEntry(it) }.getOrNull() }
    }
    // A destroyed parent entry is skipped, so hiltViewModel is not asked for a view model from a
    // cleared store. The fallback is the composition's local owner, and checkNotNull throws with
    // its message if none was provided.
    val owner: ViewModelStoreOwner =
        parentEntry?.takeIf { it.lifecycle.currentState != Lifecycle.State.DESTROYED }
            ?: checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
    val programListViewModel: ProgramListViewModel = hiltViewModel(owner)
    // A missing entry or channelId argument gives "". That empty id reaches the mini guide and the
    // retry's loadCyneRen unchanged.
    val selectedChannel = entry?.arguments?.getString("channelId") ?: ""

    LivePlayerContent(
        activeProfile = profile,
        onItemClick = { onAssetClick(it) },
        onCatalogButtonClick = onCatalogButtonClick,
        onEPGClicked = onEpgClicked,
        viewsManager = viewsManager,
        sbtLivePlayerViewModel = livePlayerViewModel,
        programListViewModel = programListViewModel,
        selectedChannelId = selectedChannel,
        onContainerError = onContainerError,
        fetchNextPageForContainer = fetchNextPageForContainer,
        pageState = pageState,
        header = topBar,
        onUpdateScreenTime = onUpdateScreenTime,
    )
    // Reports the screen view under the page title with the kind "page", after the content has
    // been composed.
    TrackScreenView(page.title, "page")
}

/**
 * The channel page's scrolling column: header, hero player, mini guide, the catalogue title, the
 * catalogue's rails and the catalogue button, with the scroll-to-top button over it. While the
 * guide cannot be loaded, the error view with retry takes the page's place.
 */
@Composable
fun LivePlayerContent(
    activeProfile: Profile,
    onItemClick: (NavigatingAsset) -> Unit,
    onCatalogButtonClick: () -> Unit,
    onEPGClicked: () -> Unit,
    viewsManager: LivePlayerStateHolder,
    sbtLivePlayerViewModel: SBTLivePlayerViewModel,
    programListViewModel: ProgramListViewModel,
    selectedChannelId: String,
    onContainerError: (Container) -> Unit,
    fetchNextPageForContainer: (Container, Int) -> Unit,
    pageState: StateFlow<PageContainersState>,
    header: @Composable () -> Unit,
    onUpdateScreenTime: (Long) -> Unit,
) {
    // Leaving the page reports the time since it was entered.
    DisposableEffect(Unit) { ScreenTimeDisposable(System.currentTimeMillis(), onUpdateScreenTime) }
    // Each emission of the guide's state flow recomposes this function, which re-evaluates the
    // error check below.
    val guideState by programListViewModel.uiStateFlow.collectAsState()
    // Acts as a latch: the effect below sets it whenever isError becomes true, and only the retry
    // clears it. A guide state that later stops being an error does not hide the view by itself.
    val errorVisible = remember { mutableStateOf(false) }
    LaunchedEffect(guideState.isError) { if (guideState.isError) errorVisible.value = true }
    if (errorVisible.value) {
        // On retry the flag is cleared first, so the page comes back while the guide reloads for
        // selectedChannelId. On close, the page runs the catalogue button's action.
        ProgramListRefreshEffect(
            GeneralError(3),
            onRetry = {
                errorVisible.value = false
                programListViewModel.loadCyneRen(selectedChannelId)
            },
            onClose = onCatalogButtonClick,
        )
        // Returning here means the player, guide, rails and button are not composed while the
        // error shows. The screen-time effect above stays active.
        return
    }
    val rails by pageState.collectAsState()
    // This ScrollState is shared by the column, ModuleList and the overlay, so the overlay reacts
    // to the same offset the rails scroll.
    val scrollState = rememberScrollState()
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().verticalScroll(scrollState)) {
            ProgramListHeader(header)
            // The hero player stays on screen while the rest loads.
            LivePlayer(activeProfile, viewsManager, sbtLivePlayerViewModel)
            Spacer(Modifier.height(8.dp))
            // A media picked in the guide is wrapped in PlayMediaEvent and sent to the live player
            // view model, so it plays in the hero player above.
            MiniGuide(
                viewModel = programListViewModel,
                selectedChannelId = selectedChannelId,
                onPlay = { media -> sbtLivePlayerViewModel.onEvent(PlayMediaEvent(media)) },
                onEpgClicked = onEPGClicked,
                profile = activeProfile,
            )
            Text(
                text = stringResource(R.string.catalog_canais_title),
                modifier = Modifier.padding(start = 16.dp, top = 40.dp, bottom = 16.dp),
                color = LocalColorPalette.current.textPrimary,
                style = MaterialTheme.typography.titleLarge,
            )
            ProgramRails(scrollState, rails, fetchNextPageForContainer, onItemClick, onContainerError)
            // Bottom padding depends on screen width: a 600dp-wide screen gets 56dp, while one
            // 599dp wide gets 48dp.
            AppButton(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(PaddingValues(top = 40.dp, bottom = if (isTablet()) 56.dp else 48.dp)),
                onClick = onCatalogButtonClick,
                content = ScreenLambdas.showCompleteCatalogButtonContent,
            )
        }
        // The overlay comes after the Column inside the Box, so it is drawn over the content,
        // aligned to the bottom end.
        ProgramListOverlay(scrollState, Modifier.align(Alignment.BottomEnd))
    }
}

/** The page's top bar, above the hero player. */
@Composable
fun ProgramListHeader(topBar: @Composable () -> Unit) {
    topBar()
}

/** The channel catalogue: the page's rails (§7a). */
@Composable
fun ProgramRails(
    scrollState: ScrollState,
    state: PageContainersState,
    fetchNextPageForContainer: (Container, Int) -> Unit,
    onItemClick: (NavigatingAsset) -> Unit,
    onContainerError: (Container) -> Unit,
) {
    // Only the state's containers go on to ModuleList. Paging and container errors go back through
    // the page's callbacks.
    ModuleList(scrollState, state.containers, fetchNextPageForContainer, onItemClick, onContainerError)
}

/** Once the page is scrolled down, a button takes it back to the top. */
@Composable
fun ProgramListOverlay(scrollState: ScrollState, modifier: Modifier) {
    val scope = rememberCoroutineScope()
    // Reading scrollState.value during composition makes this recompose as the offset changes. The
    // button shows at any offset above 0 and disappears at the top.
    if (scrollState.value > 0) {
        Box(modifier.padding(16.dp)) {
            // The scope belongs to ProgramListOverlay, which stays composed. The animation
            // therefore keeps running when the button leaves composition as the offset reaches 0.
            ScrollToTopButton { scope.launch { scrollState.animateScrollTo(0) } }
        }
    }
}

/** The guide could not be loaded: the error text with retry and close. */
@Composable
fun ProgramListRefreshEffect(error: ErrorDescriptor, onRetry: () -> Unit, onClose: () -> Unit) {
    ErrorView(error, false, onRetry, onClose)
}

/** At least 600dp wide (ModuleProvider binding 48). */
@Composable
private fun isTablet(): Boolean = LocalConfiguration.current.screenWidthDp > 599
