package app.di

import android.content.Intent
import androidx.compose.runtime.Composable
import app.navigation3.MainScreen
import m0.g3_2
import app.ui.nav.i0_2
import app.ui.nav.l_2
import app.player.callbacks.o_2
import tv.accedo.elevate.app.ElevateActivity
import tv.accedo.elevate.app.ui.main.MainScreenViewModel
import tv.accedo.elevate.domain.model.cms.Page
import tv.accedo.elevate.domain.model.navigation.TopLevelNavigationItem

class ScreenContentRenderer(
    private val activity: ElevateActivity,
    private val mainViewModel: Lazy<MainScreenViewModel>,
    private val navigationState: g3_2<ApplicationState>,
    private val intentState: g3_2<Intent?>,
    private val navigator: i0_2) {
    @Composable
    operator fun invoke(scope: o_2, entry: l_2) {
        // Reading the Lazy here creates the view model on first composition and reuses it
        // afterwards.
        val mainScreenViewModel = mainViewModel.value
        val settingsStore = activity.mainViewModel.connectivityManager
        val appStatus = navigationState.stateValue().primary
        val livePlayerViewModel = activity.livePlayerViewModel
        val livePlayerViewsManager = activity.livePlayerViewsManager
        // A missing starting menu falls back to an item with Page.EMPTY, so MainScreen always gets
        // a non-null menu.
        val startingNavigationMenu =
            navigationState.value.startingNavigationMenu
                ?: TopLevelNavigationItem(page = Page.EMPTY)
        // Arguments are positional. Reordering them, or the integer indices passed to the callback
        // references, would wire the wrong action to the wrong slot.
        MainScreen(
            mainScreenViewModel,
            settingsStore,
            appStatus,
            livePlayerViewModel,
            livePlayerViewsManager,
            startingNavigationMenu,
            navigationState.value.navigationMenus,
            navigationState.value.subNavigationRoutes,
            intentState.value,
            activity.mainViewModel.affiliateCode,
            ControlAppIdUpdater(
                1,
                activity,
                navigationState
            ),
            ViewModelCallbackReference(activity.mainViewModel),
            ViewModelActionReference(activity.mainViewModel, 0),
            activity.mainViewModel.profile,
            ProfileAvatarMapper(activity, 0),
            ProfileAvatarMapper(activity, 1),
            NavigationRoutes(
                navigator,
                6
            ),
            navigationState.value.loginUrl,
            navigationState.value.signUpUrl,
            ActivityStopAction(
                activity,
                4
            )
        )
    }
}
