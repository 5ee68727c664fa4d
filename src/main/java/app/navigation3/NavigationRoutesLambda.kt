package app.navigation3

import androidx.lifecycle.viewModelScope
import app.navigation2.NavigationHelper
import app.liveplayer.LivePlayerStateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tv.accedo.elevate.app.ui.main.MainScreenViewModel

/**
 * Suspend block that registers the navigation listener and stores the routes of all
 * top-level and sub-level items without a mini player in front of the known routes.
 */
class NavigationRoutesLambda(
    private val appNavigator: NavigationHelper,
    private val navigationState: LivePlayerStateHolder,
    private val viewModel: MainScreenViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Registers the listener before the route list is rebuilt.
        appNavigator.navController.addOnDestinationChangedListener(navigationState.navListener)
        val tabRoutes = viewModel.getTopNavigationItems()
            .filter { !it.page.haveMiniPlayer }
            .map { it.route }
        // Empty routes are dropped before the mini-player check.
        val menuRoutes = viewModel.configuration.value.subNavigationRoutes
            .map { viewModel.routeMapToSubNavigationItemMapper(it) }
            .filter { it.route.isNotEmpty() }
            .filter { !it.page.haveMiniPlayer }
            .map { it.route }

        // New routes go in front of the existing ones. Duplicates are kept.
        navigationState.routes = buildList {
            addAll(tabRoutes)
            addAll(menuRoutes)
            addAll(navigationState.routes)
        }

        // Launched in the view-model scope, so cancelling the passed scope does not cancel it.
        viewModel.viewModelScope.launch {
            FirstLaunchTimestampSaver(viewModel).save()
        }
    }
}
