/*
 * Renders the main screen for one navigation destination. It gathers view models, player managers
 * and the current navigation state from the activity, then passes them to MainScreen together with
 * callback wrappers. State values are read during composition, so a change to navigationState or
 * intentState leads to recomposition with fresh arguments.
 */
package app.di

import android.content.Intent
import androidx.compose.runtime.Composable
import app.navigation3.MainScreen
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope
import app.settings.openPlayerAction
import tv.accedo.elevate.app.ElevateActivity
import tv.accedo.elevate.app.model.SubLevelNavigationItem
import tv.accedo.elevate.app.ui.main.MainScreenViewModel
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.cms.Page
import tv.accedo.elevate.domain.model.navigation.TopLevelNavigationItem

/**
 * The unchecked list casts cannot check element types at runtime, so a wrong element type fails
 * only later, where that element is used.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContentRenderer(
    private val activity: ElevateActivity,
    private val mainViewModel: Lazy<MainScreenViewModel>,
    private val navigationState: State<ApplicationState>,
    private val intentState: State<Intent?>,
    private val navigator: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The view model is lazy, so it is created on the first composition of this destination,
        // not when the renderer is built.
        val mainScreenViewModel = mainViewModel.value
        val settingsStore = activity.mainViewModel.connectivityManager
        val appStatus = navigationState.value.applicationStatus
        val livePlayerViewModel = activity.livePlayerViewModel
        val livePlayerViewsManager = activity.livePlayerViewsManager
        // When no starting menu is set, an item built on Page.EMPTY keeps this argument non-null.
        val startingNavigationMenu =
            navigationState.value.startingNavigationMenu
                ?: TopLevelNavigationItem(page = Page.EMPTY)
        MainScreen(
            mainScreenViewModel,
            settingsStore,
            appStatus,
            livePlayerViewModel,
            livePlayerViewsManager,
            startingNavigationMenu,
            navigationState.value.navigationMenus as List<TopLevelNavigationItem>,
            navigationState.value.subNavigationRoutes as List<SubLevelNavigationItem>,
            intentState.value,
            activity.mainViewModel.authState,
            openPlayerAction(
                activity,
                navigationState
            ),
            activity.mainViewModel::updateControlAppId,
            ViewModelActionReference(activity.mainViewModel, 0),
            activity.mainViewModel.profile,
            ProfileAvatarMapper(activity, 0) as (Profile) -> Unit,
            ProfileAvatarMapper(activity, 1),
            NavigationRoutes(
                navigator,
                6
            ) as () -> Unit,
            navigationState.value.loginUrl,
            navigationState.value.signUpUrl,
            activity.mainViewModel::showActivityNotFoundDialog
        )
    }
}
