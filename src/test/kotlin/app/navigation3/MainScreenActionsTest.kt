/*
 * Exercises main-screen action classes against real objects: a NavigationHelper over a
 * two-destination NavHostController, the Hilt-built main-screen and live-player view models,
 * Robolectric's shadow application and a Timber tree that captures tracking events. Each test
 * builds an action from the positional arguments it needs, calls invoke() and checks the effect.
 * The effects are navigation and tracking for a bottom-bar tap, dialog closing and browser launch
 * for the blocked-content buttons, and page requests for a scrolled rail. They also cover the
 * scroll reset for a reselected page and the stop flags when the live player closes.
 */
package app.navigation3

import android.content.Intent
import android.os.Looper
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Density
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import app.containers.ModuleViewState
import app.containers.PageContainersState
import app.contentblocked.ContentBlockType
import app.di.ActivityComponent
import app.di.AppComponent
import app.di.ServiceContainer
import app.di.ViewModelComponent
import app.liveplayer.LivePlayerStateHolder
import app.liveplayer.LivePlayerViewState
import app.navigation2.NavigationHelper
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timber.log.Timber
import tv.accedo.elevate.app.ElevateApplication
import tv.accedo.elevate.app.ui.main.MainScreenViewModel
import tv.accedo.elevate.domain.model.Movie
import tv.accedo.elevate.domain.model.MovieMedia
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.cms.Container
import tv.accedo.elevate.domain.model.cms.Page
import tv.accedo.elevate.domain.model.device.DeviceType
import tv.accedo.elevate.domain.model.navigation.TopLevelNavigationItem
import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel

@OptIn(ExperimentalMaterialNavigationApi::class)
@RunWith(RobolectricTestRunner::class)
class MainScreenActionsTest {
    private val app = ApplicationProvider.getApplicationContext<ElevateApplication>()

    /**
     * Walks the Hilt components from the application down to a ServiceContainer and takes the
     * main-screen view model from its playerSection provider.
     */
    private fun mainScreenVm(): MainScreenViewModel {
        val activity = (app.generatedComponent() as AppComponent).retainedComponentBuilder().build() as ActivityComponent
        val component = activity.activityComponentBuilder().build() as ViewModelComponent
        val services = component.viewModelComponentBuilder.savedStateHandle(SavedStateHandle()).build() as ServiceContainer
        return services.playerSection.get() as MainScreenViewModel
    }

    @Test
    fun bottomBarTapNavigatesAndTracksOrReselectsTheCurrentPage() {
        // Runs any work already queued on the main looper before the graph is built.
        shadowOf(Looper.getMainLooper()).idle()
        val nav = NavHostController(app).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = "home") { composable("home") {}; composable("epg") {} }
        }
        // Built as in the navigation helper tests, with a scope whose job is cancelled up front so
        // coroutines launched in it are cancelled at once.
        val helper = NavigationHelper(
            ScaffoldState(DrawerState(DrawerValue.Closed), SnackbarHostState()),
            BottomSheetNavigator(ModalBottomSheetState(ModalBottomSheetValue.Hidden, Density(1f), { true }, androidx.compose.animation.core.tween(), false)),
            nav, tv.accedo.elevate.app.model.SnackbarManager, app.resources, CoroutineScope(Job().apply { cancel() }),
        )
        val item = TopLevelNavigationItem(title = "Guia", page = Page(id = "p-epg"), route = "epg")
        val reselected = mutableListOf<Any?>()
        val logged = mutableListOf<String>()
        // Collects only messages logged under the EventTracker tag, where the tap's tracking event
        // appears.
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (tag == "EventTracker") logged += message
            }
        }
        Timber.plant(tree)
        try {
            // First tap on a page not shown: it navigates to the item's route and logs one
            // menu-click event.
            ActionLambda2(helper, 0, item, { id: Any? -> reselected += id }).invoke()
            assertEquals("epg", nav.currentDestination?.route)
            // Only the event name before the first space is compared; the rest carries details
            // such as menuTitle=Guia.
            assertEquals(listOf("action.click.menu"), logged.map { it.substringBefore(" ") })
            assertEquals(true, logged.single().contains("menuTitle=Guia"))
            // A second tap on the page already shown only reports its id.
            ActionLambda2(helper, 0, item, { id: Any? -> reselected += id }).invoke()
            // The reselect callback got the page id, and the logged count stays at one.
            assertEquals(listOf("p-epg"), reselected)
            assertEquals(1, logged.size)
        } finally {
            // Timber's planted trees are global, so this one is removed even when an assertion
            // fails, keeping it out of other tests.
            Timber.uproot(tree)
        }
    }

    @Test
    fun blockedDialogLoginOpensThePortalOnlyWhenALoginIsRequired() {
        val vm = mainScreenVm()
        // A movie rated 16 for a profile capped at 12 is blocked, which opens the restriction
        // dialog whose buttons are tested below.
        fun block(rating: String, loggedIn: Boolean) = vm.checkAccessAndPlay(
            Movie(id = "m", parentalRatingString = rating), Profile(maxParentalRating = "12"), loggedIn, OpenPlayerAction({}, MovieMedia(Movie(id = "m")), 0))
        val notFound = mutableListOf<String>()
        // The shadow records each started activity; nextStartedActivity hands out and removes the
        // oldest one, or gives null when none was started.
        val shadowApp = shadowOf(app)

        block("16", loggedIn = false)
        // The current restriction value is wrapped in a new state for the action, and the dialog's
        // visibility is read back from the view model afterwards.
        NavigationCallbacks(vm, app, "https://sso.example/login", mutableStateOf(vm.restriction.value), { notFound += "login" }, 0).invoke()
        assertFalse(vm.restriction.value.isDialogVisible)
        val opened = shadowApp.nextStartedActivity
        // Logged out, the button opens the login URL with an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW to "https://sso.example/login", opened.action to opened.dataString)

        // Above the profile's rating the button only closes the dialog.
        block("16", loggedIn = true)
        // Logged in, the block is the rating restriction rather than a login prompt.
        assertEquals(ContentBlockType.ContentRestricted, vm.restriction.value.blockedDialogType)
        NavigationCallbacks(vm, app, "https://sso.example/login", mutableStateOf(vm.restriction.value), { notFound += "login" }, 0).invoke()
        assertFalse(vm.restriction.value.isDialogVisible)
        assertNull(shadowApp.nextStartedActivity)

        // Sign-up with no browser on the device: the dialog closes and the not-found alert is asked for.
        block("16", loggedIn = false)
        // With activity checking on, starting an intent that no installed activity handles throws
        // instead of being recorded, which is how the missing browser is produced here.
        shadowApp.checkActivities(true)
        AuthLaunchAction(vm, app, "https://sso.example/signup", { notFound += "signup" }, 1).invoke()
        assertFalse(vm.restriction.value.isDialogVisible)
        // Only the sign-up callback ran; the login cases above never reached it.
        assertEquals(listOf("signup"), notFound)
    }

    @Test
    fun railAsksForTheNextPageOnlyWhileMoreItemsRemainAndNoneIsLoading() {
        val container = Container(id = "rail", template = Container.Template.Carousel(Container.ItemType.Portrait))
        val asked = mutableListOf<Int>()
        // Builds a rail state with loaded items out of total, then fires the end-of-scroll action,
        // which appends any page it asks for to asked.
        fun scrollEnd(loaded: Int, total: Int, loading: Boolean = false, nextPage: Boolean = false) {
            val state = ModuleViewState(container, container.template, List(loaded) { Movie(id = "$it") }, loading, false, null, 2, total, nextPage, true)
            ActionLambda2({ _: Any?, page: Any? -> asked += page as Int }, 5, container, mutableStateOf(state)).invoke()
        }
        scrollEnd(20, 50)
        scrollEnd(0, 50)
        scrollEnd(50, 50)
        scrollEnd(20, 50, loading = true)
        scrollEnd(0, 0, nextPage = true)
        // Only the first two calls ask, each for page 3: 20 and 0 of 50 leave items to load. The
        // other three ask for nothing: 50 of 50 loaded, a load already running, and a total of 0
        // even with nextPage set.
        assertEquals(listOf(3, 3), asked)
    }

    @Test
    fun reselectingThePageShownScrollsItBackToTheTop() {
        val vm = mainScreenVm()
        val page = Page(id = "home")
        val state = PageContainersState(page, page, emptyMap())
        // The page's state is registered under its Page key so that the callback, given only the
        // id "home", can reach it.
        vm.stateFlowsByPage[page] = MutableStateFlow(state)
        // scrollTo suspends, so it runs inside runBlocking.
        runBlocking { state.scrollPosition.scrollTo(350) }
        assertEquals(350, state.scrollPosition.value)
        MainScreenCallbacks(vm).onSetupLayoutScrollPositionChange("home")
        // The main looper is idled so work the callback queued there has run before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, state.scrollPosition.value)
    }

    @Test
    fun closingTheLivePlayerStopsLivePlaybackOnlyWhenAnotherScreenIsShown() {
        val component = ((app.generatedComponent() as AppComponent).retainedComponentBuilder().build() as ActivityComponent)
            .activityComponentBuilder().build() as ViewModelComponent
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        // The factory resolves the live view model through the Hilt component's keys, as the
        // activity would at runtime.
        val factory = HiltViewModelFactory(component.viewModelKeys, activity.defaultViewModelProviderFactory, component.viewModelComponentBuilder)
        val live = ViewModelProvider(activity, factory)[SBTLivePlayerViewModel::class.java]
        val views = LivePlayerStateHolder(app, DeviceType.Mobile)
        val visible = mutableStateOf(true)
        // Each close wraps the holder's state as it is at that moment, so the second call sees the
        // updated routes.
        fun close() = AuthLaunchAction(live, views, visible, mutableStateOf(views.state.value as LivePlayerViewState), 2).invoke()

        close()
        assertFalse(visible.value)
        // First close: the player is hidden but live playback is not stopped.
        assertFalse((views.state.value as LivePlayerViewState).stopLivePlayback)
        // The player's own screen is not the one shown: live playback is stopped.
        views.updateState { LivePlayerViewState.copy(it as LivePlayerViewState, null, null, "home", "epg", false, false, null, 115) }
        close()
        assertEquals(true, (views.state.value as LivePlayerViewState).stopLivePlayback)
        // The holder also reports playback as paused.
        assertEquals(true, views.playbackPaused)
    }
}
