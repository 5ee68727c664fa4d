/*
 * Builds the graph lambda that the main shell's NavHost runs. It first sets up shared callbacks:
 * play after the access check, the asset click, back to the catalogue, the profile menu, and web
 * sign-in and sign-up. It then fills the "navigation_destination" graph with one destination per
 * menu item, chosen by the ordinal of its page template. Next it registers the detail routes of
 * subNavigationItems, matched by exact route string. Last come the web sign-in, profile,
 * profile-menu, My Account and Help/T&C graphs. The profile and auth state are read from their
 * State objects while the builder runs, so each destination keeps the values of that run.
 */
package app.navigation3

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import app.account.DeleteAccountScreen
import app.account.DeleteAccountSuccessScreen
import app.account.MyAccountScreen
import app.auth.webSignInGraph
import app.destinations.EpgScreen
import app.destinations.MoreScreen
import app.details.MovieDetailsPage
import app.details.MovieRoutes
import app.details.ShowDetailsPage
import app.epg.EpgRoutes
import app.helpandtc.helpAndTcGraph
import app.home.HomePage
import app.home.ProfileMenuGraph
import app.liveplayer.LivePlayerStateHolder
import app.menu.MenuItemsAction
import app.navargs.ArgumentType
import app.navigation.deeplink.ProgramDeepLinks
import app.navigation.profile.profileGraph
import app.navigation2.NavigationHelper
import app.navigation7.NavLinkConfigurer
import app.navigation8.ViewAllRoute
import app.pages.ChannelPage
import app.programdetails.ProgramDetailsPage
import app.show.ShowRoutes
import app.search.SearchDestination
import app.search.SearchPage
import app.submenu.SubMenuPage
import app.utils.Helpers
import app.viewall.viewAllDestination
import navigation.DeepLinkRoutes
import navigation.NavigatingAsset
import tv.accedo.elevate.app.model.SubLevelNavigationItem
import tv.accedo.elevate.app.ui.main.MainScreenViewModel
import tv.accedo.elevate.domain.extension.getImage
import tv.accedo.elevate.domain.model.AuthState
import tv.accedo.elevate.domain.model.Episode
import tv.accedo.elevate.domain.model.EpisodeMedia
import tv.accedo.elevate.domain.model.Image
import tv.accedo.elevate.domain.model.Media
import tv.accedo.elevate.domain.model.Movie
import tv.accedo.elevate.domain.model.MovieMedia
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.cms.Page
import tv.accedo.elevate.domain.model.navigation.TopLevelNavigationItem
import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel

/**
 * The main graph while app/navigation3/AppNavGraph.kt waits in pending (its callback classes exist
 * under other names or nowhere): the same destinations, routes and arguments, in the same order, with
 * the callbacks the AppNavGraph ids stand for. Inside "navigation_destination" (start: the starting
 * menu item): "epg", one destination per CMS menu item by its page template (CANAIS channel page,
 * MODULAR sub-menu page, MY_CONTENT, VIEW_ALL) and "more"; beside it the detail routes the CMS
 * maps (view-all tags, show, programme, movie), the web sign-in return, the profile graph, the profile
 * menu, My Account and Help/T&C.
 */
@Suppress("UNCHECKED_CAST")
internal fun mainGraph(
    startingDestination: TopLevelNavigationItem,
    subNavigationItems: List<SubLevelNavigationItem>,
    appNavigator: NavigationHelper,
    navigationMenuItems: List<TopLevelNavigationItem>,
    livePlayerViewModel: SBTLivePlayerViewModel,
    viewsManager: LivePlayerStateHolder,
    onRetryAppInit: () -> Unit,
    resolveAvatarImage: (String) -> Any?,
    mainScreenVm: MainScreenViewModel,
    onControlAppIdChange: (String, String?) -> Unit,
    activeProfileState: State<Profile>,
    authState: State<AuthState>,
    openPlayer: (Any?) -> Unit,
    bottomNavigationItemsState: State<List<TopLevelNavigationItem>>,
    context: Context,
    loginUrl: String,
    alertDialogActivityNotFoundState: () -> Unit,
    signUpUrl: String,
    onActiveProfileUpdated: (Profile) -> Unit,
): NavGraphBuilder.() -> Unit = {
    val navController = appNavigator.navController
    val navigateUp: () -> Unit = { navController.navigateUp() }
    // The player for a media, after the access check (AppNavigationLambda branch 3 / MainScreenAction 1).
    val play: (Media) -> Unit = { media ->
        mainScreenVm.checkAccessAndPlay(
            media.asset as tv.accedo.elevate.domain.model.MediaAsset, activeProfileState.value,
            authState.value.isLoggedIn, OpenPlayerAction(openPlayer as Function1<Any?, Any?>, media, 1),
        )
    }
    // The shared asset click (AppNavigationLambda branch 3).
    val onAssetClick: (NavigatingAsset) -> Unit = { navigating ->
        val asset = navigating.asset
        if (navigating.autoplay && (asset is Movie || asset is Episode)) {
            // With autoplay, a movie or episode skips its detail page. A movie becomes MovieMedia;
            // an episode becomes EpisodeMedia with an empty list and its HeroBackdrop image.
            // Either one goes straight to play and its access check.
            play(if (asset is Movie) MovieMedia(asset) else EpisodeMedia(asset as Episode, emptyList(), asset.images.getImage(Image.Type.HeroBackdrop)))
        } else {
            // Any other asset, or any asset with autoplay off, opens its detail page, and the
            // autoplay flag is passed on to the navigator.
            appNavigator.navigateToAsset(asset, navigating.autoplay)
        }
    }
    val onDetailsAction: (Any?) -> Unit = { value ->
        when (value) {
            is Media -> play(value)
            is NavigatingAsset -> onAssetClick(value)
            is tv.accedo.elevate.domain.model.Asset -> appNavigator.navigateToAsset(value)
        }
    }
    // Back to the catalogue: the first item of the bottom bar (BottomNavigationAction).
    val toCatalogue: () -> Unit = {
        bottomNavigationItemsState.value.firstOrNull()?.let { appNavigator.navigateTo(it.route) }
    }
    val toProfileMenu: () -> Unit = { navController.navigate("profileMenuGraph") }
    val onContainerError: (Any?) -> Unit = {}
    val fetchPage: (tv.accedo.elevate.domain.model.cms.Container, Int) -> Unit = { container, index -> mainScreenVm.fetchPage(container, index) }
    val onLogin: () -> Unit = { Helpers.openWebSignInTab(context, loginUrl, "login") { alertDialogActivityNotFoundState() } }
    val onSignUp: () -> Unit = { Helpers.openWebSignInTab(context, signUpUrl, "signup") { alertDialogActivityNotFoundState() } }

    navigation(startDestination = startingDestination.route, route = "navigation_destination") {
        // The profile is read once here, while the graph is built, so the EPG screen keeps this
        // value and does not read the state again when it composes.
        val currentProfile = activeProfileState.value
        composable(route = "epg", deepLinks = EpgRoutes.deepLinks) {
            EpgScreen(navController, currentProfile, navigateUp)
        }
        // The auth state and the profile below are snapshots as well; every menu destination built
        // in the loop shares them.
        val currentAuthState = authState.value
        val profile = activeProfileState.value
        // Menu items are registered in list order. An item whose template ordinal matches no
        // branch gets no page of its own, but its VIEW_ALL sub-items are still registered after
        // the when.
        for (item in navigationMenuItems) {
            val itemRoute = item.route
            val page = item.page
            // The match is on the template's position in Page.Template, not its name, so
            // reordering that enum's constants changes which page each menu item gets.
            when (page.template.ordinal) {
                // A view-all list at the item's own route, titled with the item's title.
                11 -> viewAllDestination(itemRoute, page, item.title, navigateUp, onAssetClick)
                0 -> {
                    // The page state is asked for once per item, while the graph is built, with
                    // the snapshot auth state and profile.
                    val pageState = mainScreenVm.getPageState(page, currentAuthState, profile)
                    val topBar = @Composable { ChannelTopBar(resolveAvatarImage, profile, currentAuthState, toProfileMenu) }
                    // The channel page answers both the generic channel link and links to the
                    // item's own route, and each URL becomes one deep link.
                    val deepLinks = (DeepLinkRoutes.deepLinkUrls("/channel/{channelId}") + DeepLinkRoutes.deepLinkUrls(itemRoute))
                        .map { route -> navDeepLink(NavLinkConfigurer(route, 0)) }
                    // channelId falls in ArgumentType's string branch with an empty default, so
                    // the bare menu route opens without a channel id.
                    val arguments = listOf(navArgument("channelId", ArgumentType(9)))
                    // One lambda serves both routes below, so the menu route and the channel route
                    // show the same page with the same page state and callbacks.
                    val channelPage: @Composable () -> Unit = {
                        ChannelPage(
                            navController, profile, onAssetClick, toCatalogue, { navController.navigate("epg") },
                            viewsManager, topBar, livePlayerViewModel, onContainerError,
                            fetchPage, onContainerError, pageState, page,
                            mainScreenVm::updateTimeSpentOnCanais,
                        )
                    }
                    // The menu item's own destination. For example, a route "canais" would open
                    // this page with channelId "".
                    composable(route = itemRoute, arguments = arguments, deepLinks = deepLinks) { channelPage() }
                    // NavigationHelper's channel route: the channel page of that channel.
                    composable(
                        route = "channel/{channelId}?autoPlay={autoPlay}",
                        arguments = listOf(navArgument("channelId", ArgumentType(9)), navArgument("autoPlay", ArgumentType(25))),
                    ) { channelPage() }
                }
                // A sub-menu page, built from the item's sub-level items with its own page state
                // snapshot.
                1 -> {
                    val pageState = mainScreenVm.getPageState(page, currentAuthState, profile)
                    val topBar = @Composable { PageTopBar(resolveAvatarImage, profile, currentAuthState, toProfileMenu) }
                    // An item with an empty route gets "page/" plus the page id, e.g. page id
                    // "abc" gives "page/abc". The deep links are still built from the item's
                    // route.
                    val destinationRoute = if (itemRoute.isEmpty()) "page/{pageId}".replace("{pageId}", page.id) else itemRoute
                    val deepLinks = DeepLinkRoutes.deepLinkUrls(itemRoute).map { route -> navDeepLink(NavLinkConfigurer(route, 4)) }
                    composable(route = destinationRoute, deepLinks = deepLinks) {
                        // Picking a sub-page reloads content through the view model, with the
                        // snapshot auth state and profile, not the current values.
                        SubMenuPage(
                            pageState, item.subLevelNavigationItems, onAssetClick, topBar, onContainerError,
                            fetchPage,
                            { changed -> mainScreenVm.onSubPageSelected(page, changed, currentAuthState, profile) }, page,
                        )
                    }
                }
                // The search page, with its arguments and deep links taken from SearchDestination.
                5 -> {
                    // Full-screen mode is sampled when the graph is built; SearchPage takes it but does not use it.
                    val inFullScreen = (viewsManager.state.value as? app.liveplayer.LivePlayerViewState)?.isFullScreen ?: false
                    composable(route = itemRoute, arguments = SearchDestination.arguments, deepLinks = SearchDestination.deepLinks) {
                        SearchPage(page, profile, inFullScreen, onAssetClick)
                    }
                }
                // The home page, whose deep links come from the item's route. It also gets
                // onRetryAppInit to start the app init again.
                3 -> {
                    val deepLinks = DeepLinkRoutes.deepLinkUrls(itemRoute).map { route -> navDeepLink(NavLinkConfigurer(route, 5)) }
                    composable(route = itemRoute, deepLinks = deepLinks) {
                        HomePage(page, navigateUp, toCatalogue, onAssetClick, profile, currentAuthState, onRetryAppInit, onContainerError)
                    }
                }
                else -> {}
            }
            // Runs for every item, whatever its template, so VIEW_ALL sub-pages get destinations
            // inside the nested graph, titled with their display text.
            item.subLevelNavigationItems?.forEach { level ->
                if (level.page.template == Page.Template.VIEW_ALL) {
                    viewAllDestination(level.route, level.page, level.displayText, navigateUp, onAssetClick)
                }
            }
        }
        // "more" is added after all menu items. It reads the bottom-bar list through a lambda, so
        // it always sees the State's current value, and it opens the chosen item's route.
        composable(route = "more") {
            MoreScreen({ bottomNavigationItemsState.value }, onControlAppIdChange, { item -> appNavigator.navigateTo(item.route) })
        }
    }

    for (item in subNavigationItems) {
        // Detail routes sit outside the nested graph. An item is registered only when its route
        // equals one of these strings exactly, and any other route adds nothing.
        val page = item.page
        when (item.route) {
            "/view-all/tags/{tag}" -> viewAllDestination("/view-all/tags/{tag}", page, item.title, navigateUp, onAssetClick)
            "/show/{assetId}?autoPlay={autoPlay}&seasonId={seasonId}&episodeId={episodeId}" ->
                composable(route = item.route, arguments = ShowRoutes.arguments, deepLinks = ShowRoutes.deepLinks) {
                    // onDetailsAction sends a Media to play, a NavigatingAsset to the asset click,
                    // and a plain Asset to its detail page; any other value is ignored.
                    ShowDetailsPage(page, navigateUp, onDetailsAction, onContainerError, onLogin, onSignUp, toCatalogue)
                }
            "program/{channelId}?program={programId}&startTime={start}&endTime={end}" ->
                composable(
                    route = item.route,
                    arguments = listOf(
                        navArgument("channelId", ArgumentType(26)), navArgument("programId", ArgumentType(27)),
                        navArgument("start", ArgumentType(28)), navArgument("end", ArgumentType(29)),
                    ),
                    deepLinks = ProgramDeepLinks.deepLinks,
                ) {
                    // The programme arguments are channelId and programId as strings with empty
                    // defaults, and start and end as longs with a default of 0.
                    ProgramDetailsPage(page, navigateUp, onDetailsAction, onContainerError)
                }
            "/movie/{assetId}?autoPlay={autoPlay}" ->
                composable(
                    route = item.route,
                    arguments = listOf(navArgument("assetId", ArgumentType(24)), navArgument("autoPlay", ArgumentType(25))),
                    deepLinks = MovieRoutes.deepLinks,
                ) {
                    // assetId is a string with an empty default, and autoPlay is a boolean that
                    // defaults to false.
                    MovieDetailsPage(page, navigateUp, onDetailsAction, onContainerError, onLogin, onSignUp, toCatalogue)
                }
            // The generic view-all path and the category path share one view-all builder, with the
            // item's own route and title.
            ViewAllRoute.viewAllPath, "category/{categoryId}?type={categoryType}&title={categoryTitle}" ->
                viewAllDestination(item.route, page, item.title, navigateUp, onAssetClick)
        }
    }

    webSignInGraph(
        this,
        { action -> navController.navigateUp(); Helpers.openWebSignInTab(context, if (action == "signup") signUpUrl else loginUrl, action as String) { alertDialogActivityNotFoundState() } },
        { ProfileMenuNavigationAction(appNavigator, 0).invoke() },
        navigateUp,
    )
    profileGraph(navController, this) { selected ->
        onActiveProfileUpdated(selected)
        // The active profile is updated before the app goes back to the starting menu route, so
        // the pages opened next see the new profile.
        appNavigator.navigateToRoute(startingDestination.route)
    }
    val profileMenuAuthState = authState.value
    val profileMenuProfile = activeProfileState.value
    navigation(startDestination = ProfileMenuGraph.ROUTE, route = "profileMenuGraph") {
        // ProfileMenuGraph returns a builder that is applied to this nested graph. Its
        // MenuItemsAction with kind 1 opens the first MY_CONTENT menu item.
        ProfileMenuGraph(
            navController, profileMenuAuthState, profileMenuProfile, onLogin,
            { navController.navigate("help") }, { navController.navigate("terms-and-conditions") },
            MenuItemsAction(1, navigationMenuItems, appNavigator), { navController.navigate("myAccount") },
        )(this)
    }
    navigation(startDestination = "myAccount", route = "myAccountGraph") {
        // "myAccount" is the start of this graph, and each of the three account screens gets only
        // the nav controller.
        composable(route = "myAccount") { MyAccountScreen(navController) }
        composable(route = "deleteAccount") { DeleteAccountScreen(navController) }
        composable(route = "deleteAccountSuccess") { DeleteAccountSuccessScreen(navController) }
    }
    helpAndTcGraph(this, navigateUp, alertDialogActivityNotFoundState)
}
