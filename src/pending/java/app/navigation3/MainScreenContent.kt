/*
 * Builds the main screen and its profile icon with Compose. MainScreen remembers an AppNavigator
 * and turns the view model, connectivity, auth, profile and navigation flows into state. It passes
 * them to a full-size layout call with a bottom bar, a snackbar host and a content lambda, then
 * starts effects for start-up, auth or profile changes, intent handling, navigator binding,
 * lifecycle and the content-blocked dialog. UserProfileAction draws a clickable avatar or a
 * default icon, depending on whether the user is logged in. Both functions end by attaching a
 * lambda that holds their arguments to the object returned by composerImpl.u(), when that object
 * is non-null.
 */
package app.navigation3

import android.content.Context
import android.content.Intent
import br.com.sbt.mais.R
import com.google.accompanist.navigation.material.BottomSheetNavigatorKt
import connectivity.ConnectivityManager
import controller.NavigationController
import effects.LifecycleEffect
import effects.NavigatorEffect
import app.ui.i5_2
import kotlinx.coroutines.flow.StateFlow
import m0.g3_2
import m0.k_2
import m0.o_2
import navigation.AppNavigator
import network.NetworkConnectivityManager
import scaffold.MainScreenBottomBar
import state.MainScreenMenuState
import support.ComposeUtilsKt
import t1.r0_2
import theme.Dimensions
import tv.accedo.elevate.app.model.SnackbarManager
import tv.accedo.elevate.app.ui.main.MainScreenViewModel
import tv.accedo.elevate.domain.model.AuthState
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration
import tv.accedo.elevate.domain.model.cms.ApplicationStatus
import tv.accedo.elevate.domain.model.navigation.TopLevelNavigationItem
import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel
import u1.x0_2

/**
 * stickyBottomMenuItem is cast to o_2 and used as the composer for every call below.
 * nodeFullPathLabel also reaches MainScreenBottomBar, and both trailing ints go to the restart
 * lambda.
 */
fun MainScreen(
    mainScreenVm: MainScreenViewModel,
    connectivityManager: ConnectivityManager,
    applicationStatus: ApplicationStatus,
    livePlayerViewModel: SBTLivePlayerViewModel,
    navController: NavigationController,
    currentTopLevelDestination: TopLevelNavigationItem?,
    navigationMenuItems: List<*>,
    subNavigationItems: List<*>,
    dismissTarget: Intent?,
    authStateFlow: StateFlow<AuthState>,
    onTopLevelDestinationClicked: (Any?) -> Any?,
    snackbarHost: (k_2, Int) -> Unit,
    lastUsedTabOption: () -> Unit,
    activeProfileStateFlow: StateFlow<Profile?>,
    loginAction: (Any?) -> Any?,
    imageLoaderLambda: (Any?) -> Any?,
    extraAction: () -> Unit,
    loginUrl: String,
    signUpUrl: String,
    onPlayerClose: () -> Unit,
    stickyBottomMenuItem: k_2,
    nodeFullPathLabel: Int,
    nodeFullPath1: Int,
) {
    val screenModifier = io.sentry.compose.a.a("MainScreen")
    val composerImpl = stickyBottomMenuItem as o_2
    composerImpl.U(-671486659)
    // With an empty menu list, only extraAction runs; no navigator, state or effect below is
    // created, but the trailing lambda is still attached.
    if (navigationMenuItems.isEmpty()) {
        extraAction()
    } else {
        val localContext = x0_2.b
        val context = composerImpl.l(localContext) as Context
        composerImpl.T(367079359)
        val scaffoldState = i5_2.f(composerImpl)
        val bottomSheetNavigator = BottomSheetNavigatorKt.rememberBottomSheetNavigator(null, composerImpl, 0, 1)
        val navHostController = s4.b0_2.A(arrayOf<o6.x0_2>(), composerImpl)
        val snackbarManager = SnackbarManager
        composerImpl.l(x0_2.a_2)
        val resources = (composerImpl.l(localContext) as Context).resources
        val empty = j9.c_2.o
        val rememberedScope = t.e_2.l(composerImpl, 773894976, -492369756)
        // The value read back is compared by identity with the sentinel empty. Only then is a new
        // holder built with t.e_2.t; otherwise the stored holder is reused, and its field a
        // becomes the scope given to AppNavigator.
        val scopeHolder = if (rememberedScope === empty) {
            t.e_2.t(m0.m0_2.g(composerImpl), composerImpl)
        } else {
            rememberedScope
        }
        composerImpl.s(false)
        val scope = (scopeHolder as m0.z_2).a
        composerImpl.s(false)
        // The navigator is recreated whenever any of its dependencies changes.
        val navigatorKeys = arrayOf<Any?>(scaffoldState, bottomSheetNavigator, navHostController, snackbarManager, resources, scope)
        composerImpl.T(-568225417)
        var keysChanged = false
        // Keys are combined with a non-short-circuit or, so composerImpl.g runs for all six keys
        // even after one returns true. The bound 6 must match the length of navigatorKeys.
        for (index in 0 until 6) {
            keysChanged = keysChanged or composerImpl.g(navigatorKeys[index])
        }
        var rememberedNavigator = composerImpl.J()
        // A new AppNavigator is built and stored with e0 when any key check returned true or only
        // the sentinel was read. Adding, dropping or reordering a key in navigatorKeys therefore
        // changes when the navigator is rebuilt.
        if (keysChanged || rememberedNavigator === empty) {
            rememberedNavigator = AppNavigator(scaffoldState, bottomSheetNavigator, navHostController, snackbarManager, resources, scope)
            composerImpl.e0(rememberedNavigator)
        }
        composerImpl.s(false)
        val appNavigator = rememberedNavigator as AppNavigator
        composerImpl.s(false)
        val uiState = ComposeUtilsKt.collectAsState(mainScreenVm.uiState, composerImpl)
        val connectivity = connectivityManager as NetworkConnectivityManager
        // The current connection state is read first and given as the initial value, so
        // connectionState holds it before the flow emits.
        val initialConnectionState = connectivity.currentConnectionState()
        val connectionState = ComposeUtilsKt.collectAsStateWithInitial(connectivity.connectionStates, initialConnectionState, composerImpl)
        // Starts at authStateFlow's current value.
        val authState = ComposeUtilsKt.collectAsStateWithInitial(authStateFlow, authStateFlow.value, composerImpl)
        val activeProfile = ComposeUtilsKt.collectAsState(activeProfileStateFlow, composerImpl)
        val applicationConfiguration = ComposeUtilsKt.collectAsState(mainScreenVm.applicationConfiguration, composerImpl)
        val navigationState = ComposeUtilsKt.collectAsState(navController.stateFlow(), composerImpl)
        val contentBlocked = ComposeUtilsKt.collectAsState(mainScreenVm.contentBlocked, composerImpl)
        val configuration = applicationConfiguration.value as ApplicationConfiguration?
        val currentAuthState = authState.value as AuthState?
        val currentProfile = activeProfile.value as Profile?
        composerImpl.T(1618982084)
        // All three checks run, for the same non-short-circuit reason as above. The menu state is
        // rebuilt from the view model and the live profile and auth states only when a check
        // returns true or the sentinel was read. It is wrapped by ld.g0_2.v1 and later read as
        // g3_2.
        val menuKeysChanged = composerImpl.g(configuration) or composerImpl.g(currentAuthState) or composerImpl.g(currentProfile)
        var rememberedMenuState = composerImpl.J()
        if (menuKeysChanged || rememberedMenuState === empty) {
            rememberedMenuState = ld.g0_2.v1(MainScreenMenuState(mainScreenVm, activeProfile, authState))
            composerImpl.e0(rememberedMenuState)
        }
        composerImpl.s(false)
        val menuState = rememberedMenuState as g3_2
        val lifecycleOwner = composerImpl.l(x0_2.d) as androidx.lifecycle.c0_2
        // MainScreenStartEffect is keyed on Unit and receives the navigator, the navigation
        // controller and the view model.
        m0.m0_2.c(Unit, MainScreenStartEffect(appNavigator, navController, mainScreenVm, null), composerImpl)
        val fillMaxSize = androidx.compose.foundation.layout.d_2.c
        // The layout fills the whole size and takes the navigator's scaffoldState. The bottom bar
        // and the main content are each built as lambdas by qc.c_2.I0 with a fixed key, and the
        // snackbar host comes from MainScreenComposables.
        kotlin.jvm.internal.j_2.o(
            x7.b_2.b(screenModifier as r0_2, fillMaxSize),
            appNavigator.scaffoldState,
            null,
            qc.c_2.I0(
                composerImpl,
                986392983,
                MainScreenBottomBar(navController, appNavigator, livePlayerViewModel, nodeFullPathLabel, menuState, navigationState, mainScreenVm)
            ),
            MainScreenComposables.snackbarHostContent,
            null,
            0,
            false,
            null,
            null,
            0.0f,
            0L,
            0L,
            0L,
            0L,
            qc.c_2.I0(
                composerImpl,
                -1128727795,
                MainScreenScaffoldContent(
                    appNavigator,
                    mainScreenVm,
                    applicationStatus,
                    currentTopLevelDestination,
                    subNavigationItems,
                    navigationMenuItems,
                    livePlayerViewModel,
                    navController,
                    lastUsedTabOption,
                    imageLoaderLambda,
                    snackbarHost,
                    activeProfile,
                    authState,
                    onTopLevelDestinationClicked,
                    menuState,
                    context,
                    loginUrl,
                    onPlayerClose,
                    signUpUrl,
                    loginAction,
                    uiState,
                    connectionState
                )
            ),
            composerImpl,
            27654,
            196608,
            32740
        )
        // Auth state and profile are read again after the layout call and passed as the two keys
        // ahead of AuthStateChangeEffect. That effect also gets both state objects, so it can read
        // values newer than these keys.
        val authStateValue = authState.value as AuthState?
        val profileValue = activeProfile.value as Profile?
        m0.m0_2.d(
            authStateValue,
            profileValue,
            AuthStateChangeEffect(context, loginUrl, mainScreenVm, authState, onPlayerClose, activeProfile, null),
            composerImpl
        )
        // dismissTarget may be null; it is handed, with the navigator, to the same HandleIntent
        // that ActionLambda case 0 calls.
        ComposeUtilsKt.HandleIntent(dismissTarget, appNavigator, composerImpl, 8)
        m0.m0_2.a(Unit, NavigatorEffect(2, appNavigator, navController), composerImpl)
        m0.m0_2.a(lifecycleOwner, LifecycleEffect(lifecycleOwner, 1, mainScreenVm, authState), composerImpl)
        // The key is the current Boolean of contentBlocked, and the effect also receives the state
        // object itself.
        m0.m0_2.c(contentBlocked.value as Boolean, ContentBlockedEffect(context, contentBlocked, mainScreenVm, null), composerImpl)
    }
    // This runs after both branches, so the lambda is attached even when the menu list was empty;
    // it holds every argument except the composer.
    val restartScope = composerImpl.u()
    if (restartScope != null) {
        restartScope.d = MainScreenRestartLambda(
            mainScreenVm,
            connectivityManager,
            applicationStatus,
            livePlayerViewModel,
            navController,
            currentTopLevelDestination,
            navigationMenuItems,
            subNavigationItems,
            dismissTarget,
            authStateFlow,
            onTopLevelDestinationClicked,
            snackbarHost,
            lastUsedTabOption,
            activeProfileStateFlow,
            loginAction,
            imageLoaderLambda,
            extraAction,
            loginUrl,
            signUpUrl,
            onPlayerClose,
            nodeFullPathLabel,
            nodeFullPath1
        )
    }
}

/**
 * modifier may be replaced by a default sized to Dimensions.profileIconSize. nodeFullPathLabel
 * becomes changed, and nodeFullPath1 holds the default bits.
 */
fun UserProfileAction(
    modifier: y0.m_2?,
    authState: AuthState,
    avatarImageUrl: String,
    onUserProfileActionClicked: () -> Unit,
    stickyBottomMenuItem: k_2,
    nodeFullPathLabel: Int,
    nodeFullPath1: Int,
) {
    val companion = y0.j_2.b
    val tagModifier = io.sentry.compose.a.a("UserProfileAction")
    val composerImpl = stickyBottomMenuItem as o_2
    composerImpl.U(-1620545945)
    val changed: Int
    val actualModifier: y0.m_2?
    // Bit 0 of the default mask means no modifier was supplied.
    if ((nodeFullPath1 and 1) != 0) {
        actualModifier = androidx.compose.foundation.layout.d_2.i(companion, Dimensions.profileIconSize)
        // When the default modifier is used, the bits in 0xe are cleared from changed. For
        // example, SubPageContent passes 64 and 1, which gives a modifier from
        // Dimensions.profileIconSize and changed = 64 and 14.inv() = 64.
        changed = nodeFullPathLabel and 0xe.inv()
    } else {
        actualModifier = modifier
        changed = nodeFullPathLabel
    }
    val empty = j9.c_2.o
    // Logged-in users see the avatar loaded from avatarImageUrl, clipped with g0.g_2.a(100);
    // everyone else sees the ic_profile drawable. Both branches wrap the same click callback.
    if (authState.isLoggedIn()) {
        composerImpl.T(82196926)
        val clipped = androidx.compose.ui.draw.a.b(actualModifier, g0.g_2.a(100))
        composerImpl.T(1157296644)
        val callbackChanged = composerImpl.g(onUserProfileActionClicked)
        var onProfileIconClick = composerImpl.J()
        // The wrapper lambda is created only when the callback check returns true or the sentinel
        // was read. It is stored with e0, so later passes reuse the same instance.
        if (callbackChanged || onProfileIconClick === empty) {
            onProfileIconClick = { onUserProfileActionClicked.invoke() }
            composerImpl.e0(onProfileIconClick)
        }
        composerImpl.s(false)
        @Suppress("UNCHECKED_CAST")
        val clickable = androidx.compose.foundation.a.j(clipped, false, onProfileIconClick as () -> Unit, 7)
        // The flags here come from changed; with changed = 64, ((64 shr 6) and 0xe) or 0x30 = (1
        // and 14) or 48 = 48.
        qc.c_2.u(
            avatarImageUrl,
            null,
            x7.b_2.b(tagModifier as r0_2, clickable),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            0.0f,
            null,
            0,
            composerImpl,
            ((changed shr 6) and 0xe) or 0x30,
            0,
            32760
        )
        composerImpl.s(false)
    } else {
        composerImpl.T(82197222)
        composerImpl.T(1157296644)
        val callbackChanged = composerImpl.g(onUserProfileActionClicked)
        var onProfileIconClick = composerImpl.J()
        if (callbackChanged || onProfileIconClick === empty) {
            onProfileIconClick = { onUserProfileActionClicked.invoke() }
            composerImpl.e0(onProfileIconClick)
        }
        composerImpl.s(false)
        @Suppress("UNCHECKED_CAST")
        val clickable = androidx.compose.foundation.a.j(actualModifier, false, onProfileIconClick as () -> Unit, 7)
        val tagged = x7.b_2.b(tagModifier as r0_2, clickable)
        // Draws the ic_profile drawable with the same tag modifier and click wrapping as the
        // avatar branch.
        androidx.compose.foundation.a.c(
            mh.a.j2(R.drawable.ic_profile, composerImpl),
            null,
            tagged,
            null,
            null,
            0.0f,
            null,
            composerImpl,
            56,
            120
        )
        composerImpl.s(false)
    }
    val restartScope = composerImpl.u()
    if (restartScope != null) {
        // The lambda receives actualModifier together with the original nodeFullPathLabel and
        // nodeFullPath1. A repeated call therefore makes the same default decision again, since
        // bit 0 of nodeFullPath1 is unchanged.
        restartScope.d = UserProfileActionRestart(
            actualModifier,
            authState,
            avatarImageUrl,
            onUserProfileActionClicked,
            nodeFullPathLabel,
            nodeFullPath1,
            0
        )
    }
}
