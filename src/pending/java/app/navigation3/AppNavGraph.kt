/*
 * Builds the app's navigation graph as a function applied to a `NavGraphBuilder`. It first adds a
 * nested graph called "navigation_destination" that starts at `startingDestination.route`. That
 * graph holds the EPG screen, one destination per top-level menu item chosen by its page template,
 * view-all destinations for sub-level items, and the More screen. It then adds detail screens for
 * four fixed routes found among `subNavigationItems`, passes the builder to further registration
 * helpers, and adds a profile-menu graph and an account graph. Click handlers are created once per
 * `invoke` and shared by the screens. Auth and profile values are read from `State` while the
 * graph is built, so each screen receives those snapshots rather than later changes.
 */
package app.navigation3

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import app.account.DeleteAccountScreen
import app.account.DeleteAccountSuccessScreen
import app.account.MyAccountScreen
import app.actions.ActionHandler
import app.common.StaticAction
import navigation.DeepLinkRoutes.deepLinkUrls as deepLinkPaths
import app.destinations.EpgScreen
import app.destinations.MoreScreen
import app.details.MovieDetailsPage
import app.details.MovieRoutes
import app.details.ShowDetailsPage
import app.epg.EpgRoutes
import app.home.HomePage
import app.home.ProfileMenuGraph
import app.liveplayer.LivePlayerStateHolder
import app.menu.MenuItemsAction
import app.navargs.ArgumentType
import app.navigation2.NavigationHelper
import app.pages.ChannelPage
import app.navigation7.NavLinkConfigurer as DeepLinkBuilder
import app.player.PlayerPage
import app.search.SearchDestination as PlayerRoutes
import app.navigation.deeplink.ProgramDeepLinks as ProgramRoutes
import app.programdetails.ProgramDetailsPage
import app.show.ShowRoutes
import app.submenu.SubMenuPage
import app.viewall.viewAllDestination
import tv.accedo.elevate.app.model.SubLevelNavigationItem
import tv.accedo.elevate.app.ui.main.MainScreenViewModel
import tv.accedo.elevate.domain.model.AuthState
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.cms.Page
import tv.accedo.elevate.domain.model.navigation.TopLevelNavigationItem
import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel

/**
 * Holds every dependency the screens need; the star-projected function types are handed on
 * unchanged to screens and handlers.
 */
class AppNavGraph(
    val startingDestination: TopLevelNavigationItem,
    val subNavigationItems: List<SubLevelNavigationItem>,
    val appNavigator: NavigationHelper,
    val navigationMenuItems: List<TopLevelNavigationItem>,
    val livePlayerViewModel: SBTLivePlayerViewModel,
    val viewsManager: LivePlayerStateHolder,
    val onRetryAppInit: () -> Unit,
    val resolveAvatarImage: Function1<*, *>,
    val mainScreenVm: MainScreenViewModel,
    val onControlAppIdChange: Function2<*, *, *>,
    val activeProfileState: State<Profile>,
    val authState: State<AuthState>,
    val openPlayer: Function1<*, *>,
    val bottomNavigationItemsState: State<*>,
    val context: Context,
    val loginUrl: String,
    val alertDialogActivityNotFoundState: () -> Unit,
    val signUpUrl: String,
    val onActiveProfileUpdated: Function1<*, *>,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {
        // Read once and shared by every screen that navigates on its own.
        val navController = appNavigator.navController
        // The start destination must be one of the routes added inside this block, or the nested
        // graph has no valid start.
        builder.navigation(
            startDestination = startingDestination.route, route = "navigation_destination",
        ) {
            // Read at build time, so the EPG screen keeps this profile even if the state changes
            // later.
            val currentProfile = activeProfileState.value
            val onEpgAction = NavigatorAction(appNavigator, 2)
            composable(route = "epg", deepLinks = EpgRoutes.deepLinks) {
                EpgScreen(navController, currentProfile, onEpgAction)
            }

            // These snapshots and the handlers below are shared by every menu destination built in
            // the loop.
            val currentAuthState = authState.value
            val profile = activeProfileState.value
            val onContainerClick = ContainerClickHandler(appNavigator, mainScreenVm, 0)
            val onAssetClick = ActionHandler(mainScreenVm, appNavigator, activeProfileState, authState, openPlayer)
            val onSignInClicked = ActionAdapter(appNavigator, 5)
            val onBottomNavigation = BottomNavigationAction(appNavigator, bottomNavigationItemsState, 1)
            val onShowGuideClicked = ActionAdapter(appNavigator, 6)
            val openAuxNavigationItem = StaticAction(22)

            // Each item adds at most one destination for its own template, plus view-all
            // destinations for its sub-level items.
            for (item in navigationMenuItems) {
                val itemRoute = item.route
                val page = item.page
                val itemDisplayText = item.title
                val subLevelNavigationItems = item.subLevelNavigationItems
                // Page templates are matched by their ordinal position
                when (page.template.ordinal) {
                    11 -> viewAllDestination(itemRoute, page, itemDisplayText, onContainerClick, onAssetClick)

                    0 -> {
                        // The page state is fetched once per page while the graph is built, not
                        // each time the destination is shown.
                        val pageState = mainScreenVm.getPageState(page, currentAuthState, profile)
                        // The top bar is passed as a composable lambda, so `ChannelPage` decides
                        // where and when to compose it.
                        val topBar = @Composable {
                            ChannelTopBar(resolveAvatarImage, profile, currentAuthState, onShowGuideClicked)
                        }
                        val onPageLoaded = ViewModelAction(mainScreenVm, 0)
                        val onPageError = ViewModelCallback(mainScreenVm, 0)
                        val routePaths = deepLinkPaths(itemRoute)
                        // The generic `/channel/{channelId}` patterns come first, followed by the
                        // item's own patterns; each is wrapped by `DeepLinkBuilder` in mode 0.
                        val deepLinks = (deepLinkPaths("/channel/{channelId}") + routePaths).map { route ->
                            navDeepLink(DeepLinkBuilder(route, 0))
                        }
                        // Declares the `channelId` argument that the channel deep links supply.
                        val arguments = listOf(navArgument("channelId", ArgumentType(9)))
                        composable(route = itemRoute, arguments = arguments, deepLinks = deepLinks) {
                            ChannelPage(
                                navController, profile, onAssetClick, onBottomNavigation, onSignInClicked,
                                viewsManager, topBar, livePlayerViewModel, openAuxNavigationItem, onPageLoaded,
                                onPageError, pageState, page,
                            )
                        }
                    }

                    1 -> {
                        val pageState = mainScreenVm.getPageState(page, currentAuthState, profile)
                        val topBar = @Composable {
                            PageTopBar(resolveAvatarImage, profile, currentAuthState, onShowGuideClicked)
                        }
                        val onPageLoaded = ViewModelAction(mainScreenVm, 1)
                        val onRefresh = MainScreenAction(mainScreenVm, page, currentAuthState, profile, 0)
                        // An empty route falls back to the page id: for example, id "abc" gives
                        // "page/abc". The deep links below are still built from the empty
                        // `itemRoute`.
                        val destinationRoute =
                            if (itemRoute.isEmpty()) "page/{pageId}".replace("{pageId}", page.id) else itemRoute
                        val deepLinks = deepLinkPaths(itemRoute).map { route ->
                            navDeepLink(DeepLinkBuilder(route, 4))
                        }
                        composable(route = destinationRoute, deepLinks = deepLinks) {
                            SubMenuPage(
                                pageState, subLevelNavigationItems, onAssetClick, topBar, openAuxNavigationItem,
                                onPageLoaded, onRefresh, page,
                            )
                        }
                    }

                    5 -> {
                        // Player destinations use the shared `PlayerRoutes` arguments and deep
                        // links rather than links derived from the item route.
                        composable(
                            route = itemRoute,
                            arguments = PlayerRoutes.arguments,
                            deepLinks = PlayerRoutes.deepLinks,
                        ) {
                            // Full-screen mode is collected here, so PlayerPage follows it live.
                            val inFullScreen = viewsManager.uiState.collectAsState().value.isFullScreen
                            PlayerPage(page, profile, inFullScreen, onAssetClick)
                        }
                    }

                    3 -> {
                        // Home deep links are built like the others but with `DeepLinkBuilder`
                        // mode 5.
                        val deepLinks = deepLinkPaths(itemRoute).map { route ->
                            navDeepLink(DeepLinkBuilder(route, 5))
                        }
                        composable(route = itemRoute, deepLinks = deepLinks) {
                            HomePage(
                                page, onContainerClick, onBottomNavigation, onAssetClick, profile,
                                currentAuthState, onRetryAppInit, openAuxNavigationItem,
                            )
                        }
                    }

                    else -> {}
                }
                // Runs even when the item's template added nothing above; a null list is skipped,
                // and only `VIEW_ALL` sub-pages get a destination.
                item.subLevelNavigationItems?.let {
                    for (level in it) {
                        when (level.page.template) {
                            Page.Template.VIEW_ALL -> viewAllDestination(
                                level.route,
                                level.page,
                                level.displayText,
                                onContainerClick,
                                onAssetClick,
                            )
                            else -> {}
                        }
                    }
                }
            }

            val bottomNavigationItems = androidx.activity.c_2(bottomNavigationItemsState, 1)
            // The "more" route is registered whatever the menu items contain.
            val onMoreNavigation = NavigatorCallback(appNavigator, 0)
            composable(route = "more") {
                MoreScreen(bottomNavigationItems, onControlAppIdChange, onMoreNavigation)
            }
        }

        // These handlers serve destinations registered directly on the outer builder, outside the
        // "navigation_destination" graph.
        val onDetailsContainerClick = ContainerClickHandler(appNavigator, mainScreenVm, 1)
        val onDetailsNavigation = NavigatorCallback(appNavigator, 1)
        val onDetailsAssetClick = MainScreenAction(mainScreenVm, activeProfileState, authState, openPlayer, 1)
        val detailsStaticAction = StaticAction(21)
        val onLoginClicked = AuthLinkAction(mainScreenVm, context, loginUrl, alertDialogActivityNotFoundState, 0)
        val onSignUpClicked = AuthLinkAction(mainScreenVm, context, signUpUrl, alertDialogActivityNotFoundState, 1)
        val onDetailsBottomNavigation = BottomNavigationAction(appNavigator, bottomNavigationItemsState, 0)
        // Only these four exact route strings are recognised; any other sub-navigation item, or a
        // route spelt differently, registers nothing.
        for (item in subNavigationItems) {
            val itemRoute = item.route
            if (itemRoute == "/view-all/tags/{tag}") {
                // The tag view-all reuses the details container handler and gets
                // `onDetailsNavigation` as its asset callback.
                builder.viewAllDestination(
                    "/view-all/tags/{tag}",
                    item.page,
                    item.title,
                    onDetailsContainerClick,
                    onDetailsNavigation,
                )
            } else if (itemRoute == "/show/{assetId}?autoPlay={autoPlay}&seasonId={seasonId}&episodeId={episodeId}") {
                val page = item.page
                // The route literal is repeated here and must stay identical to the string
                // compared above.
                builder.composable(
                    route = "/show/{assetId}?autoPlay={autoPlay}&seasonId={seasonId}&episodeId={episodeId}",
                    arguments = ShowRoutes.arguments,
                    deepLinks = ShowRoutes.deepLinks,
                ) {
                    ShowDetailsPage(
                        page, onDetailsContainerClick, onDetailsAssetClick, detailsStaticAction,
                        onLoginClicked, onSignUpClicked, onDetailsBottomNavigation,
                    )
                }
            } else if (itemRoute == "program/{channelId}?program={programId}&startTime={start}&endTime={end}") {
                val page = item.page
                // One argument for each placeholder in the program route: channel, program, start
                // and end.
                val arguments = listOf(
                    navArgument("channelId", ArgumentType(26)),
                    navArgument("programId", ArgumentType(27)),
                    navArgument("start", ArgumentType(28)),
                    navArgument("end", ArgumentType(29)),
                )
                builder.composable(
                    route = "program/{channelId}?program={programId}&startTime={start}&endTime={end}",
                    arguments = arguments,
                    deepLinks = ProgramRoutes.deepLinks,
                ) {
                    ProgramDetailsPage(page, onDetailsContainerClick, onDetailsAssetClick, detailsStaticAction)
                }
            } else if (itemRoute == "/movie/{assetId}?autoPlay={autoPlay}") {
                val page = item.page
                // Declares the two placeholders in the movie route, `assetId` and `autoPlay`.
                val arguments = listOf(
                    navArgument("assetId", ArgumentType(24)),
                    navArgument("autoPlay", ArgumentType(25)),
                )
                builder.composable(
                    route = "/movie/{assetId}?autoPlay={autoPlay}",
                    arguments = arguments,
                    deepLinks = MovieRoutes.deepLinks,
                ) {
                    // The movie page receives the same callbacks as the show page, including login
                    // and sign-up links built from the stored URLs.
                    MovieDetailsPage(
                        page, onDetailsContainerClick, onDetailsAssetClick, detailsStaticAction,
                        onLoginClicked, onSignUpClicked, onDetailsBottomNavigation,
                    )
                }
            }
        }

        val onNavigateUp = NavigatorAction(appNavigator, 3)
        uc.f_2.G2(
            builder,
            ActionHandler(appNavigator, loginUrl, signUpUrl, context, alertDialogActivityNotFoundState, 2),
            ActionAdapter(appNavigator, 0),
            onNavigateUp,
        )
        kotlin.jvm.internal.j_2.f1(
            navController,
            builder,
            MainScreenAction(onActiveProfileUpdated, mainScreenVm, appNavigator, startingDestination),
        )

        // Read again at build time, so the profile menu graph also works from snapshots.
        val profileMenuAuthState = authState.value
        val profileMenuProfile = activeProfileState.value
        val onProfileMenuLogin = LoginLinkAction(context, 1, loginUrl, alertDialogActivityNotFoundState)
        // Lets the profile menu navigate through the same top-level menu items used by the main
        // graph.
        val onMenuItemSelected = MenuItemsAction(1, navigationMenuItems, appNavigator)
        ld.g0_2.g3(
            builder, "profileMenu", "profileMenuGraph",
            ProfileMenuGraph(
                navController, profileMenuAuthState, profileMenuProfile, onProfileMenuLogin,
                ActionAdapter(appNavigator, 1), ActionAdapter(appNavigator, 2), onMenuItemSelected,
                ActionAdapter(appNavigator, 3),
            ),
        )
        // The account graph starts at "myAccount"; its three screens share `navController` to move
        // between one another.
        builder.navigation(
            startDestination = "myAccount",
            route = "myAccountGraph",
        ) {
            composable(route = "myAccount") {
                MyAccountScreen(navController)
            }
            composable(route = "deleteAccount") {
                DeleteAccountScreen(navController)
            }
            composable(route = "deleteAccountSuccess") {
                DeleteAccountSuccessScreen(navController)
            }
        }
        ld.g0_2.n2(builder, ActionAdapter(appNavigator, 4), CallbackAction(alertDialogActivityNotFoundState, 0))
    }
}
