package app.liveplayer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel

/**
 * The main shell's mini player (the state holder minimises the live player away from the channel page,
 * through the NavDestinationListener that the shell's start effect registers), above the bottom bar;
 * a tap on it goes back to the channel page (backToHeroRoute).
 */
@Composable
fun MainShellMiniPlayer(
    navController: NavController,
    viewsManager: LivePlayerStateHolder,
    viewModel: SBTLivePlayerViewModel,
    padding: PaddingValues,
) {
    Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.BottomCenter) {
        MiniLivePlayer(viewsManager, viewModel, { route -> backToHeroRoute(navController, route) })
    }
}

/**
 * Back to the channel page: popped back to while it is on the back stack; after the bottom bar has
 * taken it off (its state saved), opened again as the bottom bar opens a menu page.
 */
fun backToHeroRoute(navController: NavController, route: String) {
    if (!navController.popBackStack(route, false)) {
        navController.navigate(route) {
            popUpTo(navController.graph.findStartDestination().id) { saveState = true }
            launchSingleTop = true
            restoreState = true
        }
    }
}
