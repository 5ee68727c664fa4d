package app.liveplayer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel

/**
 * The main shell's part of the live player: the state holder follows the main graph's destinations
 * (NavDestinationListener: away from the channel page the player is minimised), and the mini player
 * shows above the bottom bar; a tap on it goes back to the channel page.
 */
@Composable
fun MainShellMiniPlayer(
    navController: NavController,
    viewsManager: LivePlayerStateHolder,
    viewModel: SBTLivePlayerViewModel,
    padding: PaddingValues,
) {
    DisposableEffect(navController) {
        navController.addOnDestinationChangedListener(viewsManager.navListener)
        onDispose { navController.removeOnDestinationChangedListener(viewsManager.navListener) }
    }
    Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.BottomCenter) {
        MiniLivePlayer(viewsManager, viewModel, { route -> navController.popBackStack(route, false) })
    }
}
