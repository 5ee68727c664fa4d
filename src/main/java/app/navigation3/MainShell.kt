/*
 * Hosts the main screen. When menu items exist, it creates a nav controller with a bottom-sheet
 * navigator and wraps both in a NavigationHelper. A Scaffold then holds the bottom bar, the
 * NavHost built by mainGraph, the mini player, the content-blocked dialog and the offline
 * snackbar. These all read the collected auth, profile, restriction and connection states. Side
 * effects run as LaunchedEffects keyed on those states: container refresh, deep-link handling, the
 * start-up navigation listener and the rating prompt. The top-bar composables show the logo and a
 * profile button that opens the profile menu.
 */
package app.navigation3

import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.connectivity.ConnectionMonitor
import app.contentblocked.ContentBlockedDialog
import app.contentblocked.ContentBlockingDialogState
import app.error.ErrorMessageProvider
import app.i18n.ResourceStrings
import app.liveplayer.LivePlayerStateHolder
import app.navigation2.NavigationHelper
import app.screens.ScreenLambdas
import app.ui.support.menuItemsFor
import app.ui3.ElevateTopAppBar
import app.ui3.RoundAccentIconButton
import br.com.sbt.mais.R
import coil.compose.AsyncImage
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import tv.accedo.elevate.app.model.SnackbarManager
import tv.accedo.elevate.app.model.SubLevelNavigationItem
import tv.accedo.elevate.app.ui.main.MainScreenViewModel
import tv.accedo.elevate.domain.model.AuthState
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.cms.ApplicationStatus
import tv.accedo.elevate.domain.model.navigation.TopLevelNavigationItem
import tv.accedo.elevate.domain.util.ConnectionState
import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel

/**
 * The main shell ("main"): a Scaffold with the bottom bar (the CMS menu, filtered as MenuItems does,
 * at most five items and More), the snackbar host, and the "navigation_destination" NavHost of the
 * main graph; the content-blocked dialog and the connection snackbar; intents through
 * DeeplinkCoroutine. With no menu items it reports an init error instead.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun MainScreen(
    mainScreenVm: MainScreenViewModel,
    connectivityManager: ConnectionMonitor,
    applicationStatus: ApplicationStatus,
    livePlayerViewModel: SBTLivePlayerViewModel,
    viewsManager: LivePlayerStateHolder,
    startingDestination: TopLevelNavigationItem,
    navigationMenuItems: List<TopLevelNavigationItem>,
    subNavigationItems: List<SubLevelNavigationItem>,
    intent: Intent?,
    authStateFlow: StateFlow<AuthState>,
    openPlayer: (Any?) -> Unit,
    onControlAppIdChange: (String, String?) -> Unit,
    onRetryAppInit: () -> Unit,
    activeProfileStateFlow: StateFlow<Profile>,
    onActiveProfileUpdated: (Profile) -> Unit,
    resolveAvatarImage: (String) -> Any?,
    onInitError: () -> Unit,
    loginUrl: String,
    signUpUrl: String,
    alertDialogActivityNotFoundState: () -> Unit,
) {
    // An empty menu gives no start destination, so the error callback runs once, keyed on Unit.
    // Nothing else is composed, so no nav controller is created and no other effect runs.
    if (navigationMenuItems.isEmpty()) {
        LaunchedEffect(Unit) { onInitError() }
        return
    }
    val context = LocalContext.current
    val scaffoldState = rememberScaffoldState()
    val bottomSheetNavigator = rememberBottomSheetNavigator()
    val navController = rememberNavController(bottomSheetNavigator)
    val scope = rememberCoroutineScope()
    // Remembered per nav controller, so every recomposition hands the graph and the effects the
    // same helper.
    val appNavigator = remember(navController) {
        NavigationHelper(scaffoldState, bottomSheetNavigator, navController, SnackbarManager, context.resources, scope)
    }
    // Seeded with the monitor's current state, so the first frame already knows whether the device
    // is offline, without waiting for the flow's first value.
    val connection by connectivityManager.connectionFlow.collectAsState(connectivityManager.currentState())
    val authState = authStateFlow.collectAsState()
    val activeProfile = activeProfileStateFlow.collectAsState()
    val restriction = mainScreenVm.restriction.collectAsState()
    // The bottom items are computed again only when the auth state or the active profile changes.
    // The list is kept in a State because mainGraph's catalogue and More callbacks read its
    // current value.
    val bottomItems = remember(authState.value, activeProfile.value) {
        androidx.compose.runtime.mutableStateOf(menuItemsFor(mainScreenVm, activeProfile.value, authState.value))
    }
    // The selected tab follows the route. For example, with items [home, canais] and route
    // "canais", the index becomes 1. A route that is not in the bar, such as a movie page, leaves
    // the last index in place.
    val selectedIndex = remember { mutableIntStateOf(0) }
    val backStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute = backStackEntry?.destination?.route
    LaunchedEffect(currentRoute, bottomItems.value) {
        val index = bottomItems.value.indexOfFirst { it.route == currentRoute }
        if (index >= 0) selectedIndex.intValue = index
    }
    // Remembered per view model; its reselect callback is handed to the bottom bar.
    val callbacks = remember(mainScreenVm) { MainScreenCallbacks(mainScreenVm) }

    // The bottom bar shows only while the current route is one of its items, so detail pages hide
    // it.
    Scaffold(
        scaffoldState = scaffoldState,
        bottomBar = {
            MainScreenBottomBar(
                appNavigator, bottomItems.value, bottomItems.value.any { it.route == currentRoute }, selectedIndex,
                callbacks.onSetupLayoutScrollPositionChange as (TopLevelNavigationItem) -> Unit,
            )
        },
        snackbarHost = ScreenLambdas.snackbarHost,
    ) { padding ->
        ModalBottomSheetLayout(bottomSheetNavigator) {
            // The nested "navigation_destination" graph is the start. The Scaffold padding keeps
            // the pages clear of the bottom bar.
            NavHost(
                navController, "navigation_destination", Modifier.padding(padding),
                builder = mainGraph(
                    startingDestination, subNavigationItems, appNavigator, navigationMenuItems, livePlayerViewModel,
                    viewsManager, onRetryAppInit, resolveAvatarImage, mainScreenVm, onControlAppIdChange, activeProfile,
                    authState, openPlayer, bottomItems, context, loginUrl, alertDialogActivityNotFoundState, signUpUrl,
                    onActiveProfileUpdated,
                ),
            )
        }
        // Drawn after the NavHost in the same content, so the mini player lies over the pages. The
        // same padding keeps it above the bottom bar.
        app.liveplayer.MainShellMiniPlayer(navController, viewsManager, livePlayerViewModel, padding)
        // While the restriction state asks for it, the dialog offers login (variant 0, login URL)
        // and sign-up (variant 1, sign-up URL); closing it hides it through the view model.
        if (restriction.value.isDialogVisible) {
            ContentBlockedDialog(
                restriction.value.blockedDialogType,
                NavigationCallbacks(mainScreenVm, context, loginUrl, restriction as androidx.compose.runtime.State<ContentBlockingDialogState>, alertDialogActivityNotFoundState, 0),
                NavigationCallbacks(mainScreenVm, context, signUpUrl, restriction, alertDialogActivityNotFoundState, 1),
                { mainScreenVm.hideContentBlockedDialog() },
            )
        }
        // Shown only when the connection is not Available and the app status is not OFFLINE. The
        // effect is keyed on the connection, so each new non-available state shows the message
        // once.
        if (connection !is ConnectionState.Available && applicationStatus != ApplicationStatus.OFFLINE) {
            LaunchedEffect(connection) { SnackbarManager.showErrorMessage(ErrorMessageProvider(2)) }
        }
    }

    // AuthStateChangeEffect: a forced sign-out opens the login page; the page containers load again
    // for the sign-in state and the active profile.
    // While signed out by force, the profile reset (ProfileSyncTask) opens no second login page.
    LaunchedEffect(authState.value, activeProfile.value.takeIf { authState.value !is AuthState.ForcedLogout }) {
        // The containers' manager comes with the configuration the view model collects.
        while (runCatching { mainScreenVm.containersStateManager }.isFailure) kotlinx.coroutines.delay(50)
        (RefreshContainersCoroutine(context, loginUrl, mainScreenVm, authState, alertDialogActivityNotFoundState, activeProfile, null) as suspend (CoroutineScope) -> Any?)(this)
    }
    // Keyed on the intent, so DeeplinkCoroutine runs for each new intent, and a recomposition with
    // the same intent does not run it again.
    LaunchedEffect(intent) {
        (DeeplinkCoroutine(intent, context, appNavigator, null) as suspend (CoroutineScope) -> Any?)(this)
    }
    // MainScreenStartEffect: the live player's navigation listener and the routes without a mini player.
    LaunchedEffect(Unit) { NavigationRoutesLambda(appNavigator, viewsManager, mainScreenVm)(this) }
    // The in-app rating prompt, when the view model's rating check asks for it.
    val ratingRequested = mainScreenVm.loading.collectAsState()
    // Keyed on the collected value, so the rating coroutine starts again each time that value
    // changes.
    LaunchedEffect(ratingRequested.value) {
        (AppRatingCoroutine(context, ratingRequested, mainScreenVm, null) as suspend (CoroutineScope) -> Any?)(this)
    }
}

/** The bottom bar, shown on the menu's own routes (not on detail pages). */
@Composable
fun MainScreenBottomBar(
    appNavigator: NavigationHelper,
    items: List<TopLevelNavigationItem>,
    visible: Boolean,
    selectedIndex: MutableIntState,
    onReselected: (TopLevelNavigationItem) -> Unit,
) {
    // The bar animates in and out as the route moves between menu pages and other pages.
    AnimatedVisibility(visible) {
        BottomNavigationContent(items, selectedIndex, appNavigator, onReselected)
    }
}

/** The top bar of the menu pages: the logo and the profile avatar (to the profile menu). */
@Composable
fun PageTopBar(resolveAvatarImage: (String) -> Any?, profile: Profile, authState: AuthState, onProfileClick: () -> Unit) {
    // The logo is drawn at a fixed 96 by 32 dp.
    ElevateTopAppBar(
        title = { Image(painterResource(R.drawable.logo_sbt), null, Modifier.width(96.dp).height(32.dp)) },
        actions = { UserProfileAction(resolveAvatarImage, profile, authState, onProfileClick) },
    )
}

/** The top bar of the channel page: as the page top bar. */
@Composable
fun ChannelTopBar(resolveAvatarImage: (String) -> Any?, profile: Profile, authState: AuthState, onProfileClick: () -> Unit) =
    PageTopBar(resolveAvatarImage, profile, authState, onProfileClick)

/** The avatar of the active profile, round, when signed in; else the profile icon. */
@Composable
fun UserProfileAction(resolveAvatarImage: (String) -> Any?, profile: Profile, authState: AuthState, onClick: () -> Unit) {
    RoundAccentIconButton(onClick) {
        val label = ResourceStrings.getResourceString(R.string.profile_menu)
        // The avatar is resolved only when signed in and the profile has an image id. If the
        // resolver throws, or there is no avatar, the code falls back to the icon; for example,
        // when signed out, the icon shows even if an image id exists.
        val avatar = if (authState.isLoggedIn && profile.imageId.isNotEmpty()) runCatching { resolveAvatarImage(profile.imageId) }.getOrNull() else null
        if (avatar != null) {
            // The profile menu label serves as the content description for both the avatar and the
            // icon.
            AsyncImage(avatar, label, Modifier.size(32.dp).clip(CircleShape))
        } else {
            Image(painterResource(R.drawable.ic_profile), label, Modifier.size(24.dp))
        }
    }
}
