package app.pages

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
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
 * top bar, the hero live player, the mini guide, the channel catalogue and its button. The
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
    onPageLoaded: Function<*>?,
    onPageError: Function<*>?,
    pageState: StateFlow<*>?,
    page: Page,
) {
    val entry = navController.currentBackStackEntry
    val parentRoute = entry?.destination?.parent?.route
    val parentEntry = remember(entry, parentRoute) {
        parentRoute?.let { runCatching { navController.getBackStackEntry(it) }.getOrNull() }
    }
    val owner: ViewModelStoreOwner =
        parentEntry?.takeIf { it.lifecycle.currentState != Lifecycle.State.DESTROYED }
            ?: checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
    val programListViewModel: ProgramListViewModel = hiltViewModel(owner)
    // A missing argument bundle or channelId becomes an empty string, never null.
    val selectedChannel = entry?.arguments?.getString("channelId") ?: ""

    LivePlayerContent(
        activeProfile = profile,
        onEPGClicked = onEpgClicked,
        onCatalogButtonClick = onCatalogButtonClick,
        viewsManager = viewsManager,
        sbtLivePlayerViewModel = livePlayerViewModel,
        programListViewModel = programListViewModel,
        selectedChannelId = selectedChannel,
        header = topBar,
    )
}

/**
 * The channel page's scrolling column: header, hero player, mini guide, the catalogue title and
 * the catalogue button.
 */
@Composable
fun LivePlayerContent(
    activeProfile: Profile,
    onEPGClicked: () -> Unit,
    onCatalogButtonClick: () -> Unit,
    viewsManager: LivePlayerStateHolder,
    sbtLivePlayerViewModel: SBTLivePlayerViewModel,
    programListViewModel: ProgramListViewModel,
    selectedChannelId: String,
    header: @Composable () -> Unit,
) {
    val scrollState = rememberScrollState()
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().verticalScroll(scrollState)) {
            ProgramListHeader(header)
            // The hero player stays on screen while the rest loads.
            LivePlayer(activeProfile, viewsManager, sbtLivePlayerViewModel)
            Spacer(Modifier.height(8.dp))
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
                style = MaterialTheme.typography.titleLarge,
            )
            Button(
                onClick = onCatalogButtonClick,
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(PaddingValues(top = 40.dp, bottom = 48.dp)),
            ) {
                Text(stringResource(R.string.show_complete_catalog))
            }
        }
    }
}

/** The page's top bar, above the hero player. */
@Composable
fun ProgramListHeader(topBar: @Composable () -> Unit) {
    topBar()
}
