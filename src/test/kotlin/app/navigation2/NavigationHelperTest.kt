/*
 * Tests NavigationHelper against a real NavHostController whose graph holds a start page plus the
 * channel, movie, show, programme and view-all destinations, each with its arguments and deep
 * links. Each check drives the helper in one of two ways: it runs the deep-link coroutine on a
 * URL, or it calls navigateToAsset. It then reads the route and typed arguments of the top
 * back-stack entry through current(). The back stack carries over within a test, so each step
 * starts where the previous one left it.
 */
package app.navigation2

import android.content.Intent
import android.net.Uri
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.ui.unit.Density
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import androidx.test.core.app.ApplicationProvider
import app.details.MovieRoutes
import app.navargs.ArgumentType
import app.navigation.deeplink.ProgramDeepLinks
import app.navigation3.DeeplinkCoroutine
import app.navigation7.NavLinkConfigurer
import app.navigation8.ViewAllRoute
import app.show.ShowRoutes
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import navigation.DeepLinkRoutes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.accedo.elevate.app.model.SnackbarManager
import tv.accedo.elevate.domain.model.Episode
import tv.accedo.elevate.domain.model.Movie
import tv.accedo.elevate.domain.model.Program
import tv.accedo.elevate.domain.model.ViewAll

@OptIn(ExperimentalMaterialNavigationApi::class)
@RunWith(RobolectricTestRunner::class)
class NavigationHelperTest {
    /**
     * Robolectric's application context; it backs the nav controller and supplies the resources
     * handed to the helper.
     */
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * The programme route: channel id in the path, programme id and start and end times as query
     * parameters; assertions compare against this same string.
     */
    private val program = "program/{channelId}?program={programId}&startTime={start}&endTime={end}"

    // The destinations as AppNavGraph registers them (a CANAIS page, movie, show, programme, view-all).
    private val helper = NavHostController(context).let { nav ->
        nav.navigatorProvider.addNavigator(ComposeNavigator())
        nav.graph = nav.createGraph(startDestination = "home") {
            composable("home") {}
            // The channel page's deep links come from the URLs DeepLinkRoutes builds for the
            // channel path, so a link ending in /channel/<id> lands here with that id as
            // channelId.
            composable("page/canais", listOf(navArgument("channelId", ArgumentType(9))),
                DeepLinkRoutes.deepLinkUrls("/channel/{channelId}").map { navDeepLink(NavLinkConfigurer(it, 0)) }) {}
            composable(MovieRoutes.route, listOf(navArgument("assetId", ArgumentType(24)), navArgument("autoPlay", ArgumentType(25))),
                MovieRoutes.deepLinks) {}
            composable(ShowRoutes.route, ShowRoutes.arguments, ShowRoutes.deepLinks) {}
            // Pairs each of the four argument names with the ArgumentType built from the number at
            // the same position.
            composable(program, listOf(26, 27, 28, 29).zip(listOf("channelId", "programId", "start", "end")) { v, n -> navArgument(n, ArgumentType(v)) },
                ProgramDeepLinks.deepLinks) {}
            composable(ViewAllRoute.viewAllPath, ViewAllRoute.routeParams) {}
        }
        // The scope's job is cancelled before the helper gets it, so anything the helper launches
        // there is cancelled rather than outliving the test.
        NavigationHelper(
            ScaffoldState(DrawerState(DrawerValue.Closed), SnackbarHostState()),
            BottomSheetNavigator(ModalBottomSheetState(ModalBottomSheetValue.Hidden, Density(1f), { true }, androidx.compose.animation.core.tween(), false)),
            nav, SnackbarManager, context.resources, CoroutineScope(Job().apply { cancel() }),
        )
    }

    /**
     * Returns the top entry's route followed by each requested argument, with null for one the
     * entry lacks; throws if the back stack has no entry.
     */
    private fun current(vararg keys: String): List<Any?> {
        val entry = helper.navController.currentBackStackEntry!!
        return listOf(entry.destination.route) + keys.map { entry.arguments?.get(it) }
    }

    private fun openLink(url: String) {
        // Runs the deep-link coroutine's body in place, with the URL in the intent's "url" extra,
        // so the navigation has happened when this returns.
        DeeplinkCoroutine(Intent().putExtra("url", url), context, helper, null).invokeSuspend(Unit)
    }

    @Test
    fun appAndWebLinksOpenTheirDetailOrChannelPage() {
        openLink("videoapp://videoapp.example/movie/m1?autoPlay=true")
        // The autoPlay query value arrives as the Boolean true, not as a string.
        assertEquals(listOf(MovieRoutes.route, "m1", true), current("assetId", "autoPlay"))
        openLink("https://videoapp.example/show/s1?seasonId=se2")
        // Parameters the link leaves out take their defaults: an empty episodeId and autoPlay
        // false.
        assertEquals(listOf(ShowRoutes.route, "s1", "se2", "", false), current("assetId", "seasonId", "episodeId", "autoPlay"))
        openLink("https://videoapp.example/channel/c7")
        // A web link to /channel/c7 opens the channel page with c7 as its channelId.
        assertEquals(listOf("page/canais", "c7"), current("channelId"))
        // Neither the app scheme nor its host (a staging web host included): only logged, nothing opens.
        openLink("https://web.stg.videoapp.example/movie/m2")
        assertEquals(listOf("page/canais", "c7"), current("channelId"))
    }

    @Test
    fun assetOpensMovieShowOrLiveProgrammeAndViewAllClearsTheStack() {
        helper.navigateToAsset(Movie(id = "m1"))
        // Without isLive the movie opens with autoPlay false.
        assertEquals(listOf(MovieRoutes.route, "m1", false), current("assetId", "autoPlay"))
        helper.navigateToAsset(Episode(id = "e3", showId = "s1", seasonId = "se2"), isLive = true)
        // An episode opens its show's page by showId and seasonId, with its own id as episodeId
        // and isLive passed on as autoPlay.
        assertEquals(listOf(ShowRoutes.route, "s1", "se2", "e3", true), current("assetId", "seasonId", "episodeId", "autoPlay"))
        helper.navigateToAsset(Program(mediaId = "p9", channelId = "c1", startTime = 100, endTime = 200))
        // Start and end times come back as Long values.
        assertEquals(listOf(program, "c1", "p9", 100L, 200L), current("channelId", "programId", "start", "end"))
        // Five entries: the graph's root entry, home, movie, show and programme, since each asset
        // pushes onto the stack.
        assertEquals(5, helper.navController.currentBackStack.value.size)
        helper.navigateToAsset(ViewAll(title = "Novelas", action = "tag-novelas"))
        // The view-all title and action fill categoryTitle and categoryQuery.
        assertEquals(listOf(ViewAllRoute.viewAllPath, "Novelas", "tag-novelas"), current("categoryTitle", "categoryQuery"))
        // The view-all page is opened exclusively: every screen below it is popped.
        assertEquals(listOf(null, ViewAllRoute.viewAllPath), helper.navController.currentBackStack.value.map { it.destination.route })
    }
}
