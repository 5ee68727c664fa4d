package app.containers

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import androidx.datastore.core.DataStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.account2.ControlRepository
import app.brightcove.api.SbtEndpoints
import app.home.MyContentScreen
import app.destinations.MoreScreen
import app.di.ActivityComponent
import app.di.AppComponent
import app.di.StateHolderA
import app.di.ViewModelComponent
import app.di.updateControlAppId
import app.navigation5.NavigationDefaults
import app.submenu.SubMenuPage
import app.ui.screens.CategoryViewModelFactory
import app.ui.screens.SearchPageViewModel
import categoryscreen.CategoryScreen
import com.sun.net.httpserver.HttpServer
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Collections
import kotlinx.coroutines.runBlocking
import navigation.NavigatingAsset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.accedo.elevate.app.ElevateApplication
import tv.accedo.elevate.data.control.model.ProfileServiceMetadata
import tv.accedo.elevate.app.ElevateViewModel
import app.di.ApplicationState
import tv.accedo.elevate.app.ui.main.MainScreenViewModel
import tv.accedo.elevate.domain.model.AuthState
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration
import tv.accedo.elevate.domain.model.cms.Container
import tv.accedo.elevate.domain.model.cms.Page
import tv.accedo.elevate.domain.model.navigation.SubMenuNavigationItem
import tv.accedo.elevate.domain.model.navigation.TopLevelNavigationItem
import tv.accedo.elevate.feature.more.MoreViewModel
import testing.DrainMainLooper

/** The browse pages through their real view models, with a catalogue served on 127.0.0.1:8099. */
@RunWith(RobolectricTestRunner::class)
class PagesScreensTest {
    /**
     * Because the rule is empty, it launches no activity; content is set on the Robolectric
     * activity through show.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val drain = DrainMainLooper()

    /**
     * Synchronized because the server's handler thread appends while the test thread reads.
     */
    private val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 8099), 0).apply {
        createContext("/") { ex ->
            requests += ex.requestURI.toString()
            // Splits the raw query into name-value pairs. A parameter without "=" maps its whole
            // text to itself, and a repeated name keeps its last value.
            val query = ex.requestURI.rawQuery.orEmpty().split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
            val offset = query["offset"]?.toIntOrNull() ?: 0
            val limit = query["limit"]?.toIntOrNull() ?: 25
            // Offset 25 with limit 25 gives v25 to v49. Offset 50 gives only v50 to v59, because
            // the catalogue stops at 60.
            val videos = (offset until minOf(offset + limit, 60)).joinToString(",") {
                """{"id":"v$it","name":"Filme $it","duration":"2700000","published_at":"2024-01-10T10:00:00Z","custom_fields":{"content_type":"Filme"}}"""
            }
            val path = ex.requestURI.path
            // The match is on substrings of the path, so any path containing "continue-watching"
            // or "my-list", whatever its prefix, gets the fixed profile payload.
            val bytes = when {
                "continue-watching" in path -> """{"data":[{"_id":"cw1","backgroundImage":"","cardImage":"","duration":2700,"episodeId":"","episodeName":"",
                    "lastViewed":"2024-01-10T10:00:00Z","parentalRating":"L","shortDescriptionEpisode":"","shortDescriptionTitle":"","stoppedAt":900,
                    "titleId":"1001","titleName":"Sol de Inverno","contentType":"movie"}],"pagination":{"hasNextPage":false}}"""
                "my-list" in path -> """{"data":[{"_id":"ml1","addedAt":"","backgroundImage":"","cardImage":"","contentFormat":"","contentId":"2001",
                    "contentName":"Maré Alta","contentType":"series","createdAt":"","duration":"","genre":"","parentalRating":"L","profileId":"p1",
                    "shortDescriptionEpisode":"","shortDescriptionTitle":"","titleId":"2001","titleName":"Maré Alta","updatedAt":""}],"pagination":{"hasNextPage":false}}"""
                else -> """{"count":60,"videos":[$videos]}"""
            }.toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            // The length is the byte count, not the string length, because titles such as "Maré
            // Alta" contain multi-byte characters.
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val app = ApplicationProvider.getApplicationContext<ElevateApplication>()
    /**
     * The configuration is written before any screen or view model reads it, so catalogue calls go
     * to the local server with the given account and key values.
     */
    private val component = (app.generatedComponent() as AppComponent).also {
        // The catalogue (playback API) address comes from the configuration, as the CMS serves it.
        @Suppress("UNCHECKED_CAST")
        val config = it.httpClientProvider.get() as DataStore<ApplicationConfiguration>
        runBlocking { config.updateData { c -> c.copy(ovpEndpoint = "http://127.0.0.1:8099", bcAccountId = "ACC", bcPolicyKey = "KEY") } }
    }
    /**
     * Builds the retained component, then the activity component, to reach the one that supplies
     * view model keys and builders.
     */
    private val activityComponent = (component.retainedComponentBuilder().build() as ActivityComponent)
        .activityComponentBuilder().build() as ViewModelComponent
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /**
     * Stopping at once frees port 8099 for the next test's server.
     */
    @After
    fun stop() = server.stop(0)

    private inline fun <reified T : ViewModel> viewModel(): T {
        // Hilt's factory creates view models listed in the component's keys and hands any others
        // to the activity's default factory.
        val factory = HiltViewModelFactory(activityComponent.viewModelKeys, activity.defaultViewModelProviderFactory, activityComponent.viewModelComponentBuilder)
        return ViewModelProvider(activity, factory)[T::class.java]
    }

    /**
     * Each test replaces this so that waitForText's failure message includes view model state.
     */
    private var debug: () -> Any? = { null }

    private fun show(content: @Composable () -> Unit) = activity.setContent { content() }

    private fun waitForText(text: String) = try {
        // Each poll advances the main looper by 50 ms so that posted work runs between checks.
        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        }
    } catch (e: Throwable) {
        // If the tree dump itself fails, its error text is reported instead.
        throw AssertionError("no '$text'; requests: $requests; state: ${debug()}; screen: ${runCatching { compose.onRoot().printToString() }.getOrElse { it.toString() }}", e)
    }

    @Test
    fun aSubMenuPageShowsItsRailsAndTheEndOfARailLoadsItsNextPage() {
        val vm = viewModel<MainScreenViewModel>()
        val rail = Container(id = "c1", title = "Filmes", displayTitle = "Filmes", template = Container.Template.Carousel(Container.ItemType.Portrait), query = "pl-movies")
        val page = Page(id = "home", title = "Início", template = Page.Template.MODULAR, containerList = listOf(rail))
        // Replaces the state manager with one built over this page's containers in the view
        // model's scope, so it is cleared with the view model.
        vm.containersStateManager = (activityComponent.profileMenuProvider.get() as ContainersStateManagerFactory).create(page.containerList, vm.viewModelScope)
        vm.containersStateManager.updateProfile(Profile(), AuthState.Anonymous)
        val clicked = mutableListOf<NavigatingAsset>()
        val fetches = mutableListOf<Int>()
        // The fetch lambda records each requested page number before calling fetchPage, so debug
        // can show which pages were asked for.
        show { SubMenuPage(vm.getPageState(page, AuthState.Anonymous, Profile()), null, { clicked += it }, {}, {}, { c, n -> fetches += n; vm.fetchPage(c, n) }, {}, page) }

        // Reports, for the single rail, the loaded item count, the loading flag, the page number
        // and the total.
        debug = { "fetches $fetches, manager ${vm.containersStateManager.containerFlows.keys} " + vm.containersStateManager.containerFlows.getValue("c1").value.let { listOf(it.items.size, it.isLoading, it.pageNumber, it.totalItemCount) } }
        waitForText("Filme 0")
        compose.onNodeWithText("Filmes").assertExists()
        // A card opens its asset without autoplay.
        compose.onNodeWithText("Filme 0").performClick()
        assertEquals(listOf("v0" to false), clicked.map { it.asset.id to it.autoplay })
        val loaded = vm.containersStateManager.containerFlows.getValue("c1").value.items.size
        // Scrolling to the last loaded card triggers the next page: with n items loaded, the
        // request carries offset=n and the screen shows "Filme n".
        compose.onNode(hasScrollToIndexAction()).performScrollToIndex(loaded - 1)
        waitForText("Filme $loaded")
        assertTrue(requests.any { "offset=$loaded" in it })

    }

    @Test
    fun aSubMenuTabShowsItsOwnPageInPlaceOfTheParentsAndIsSelected() {
        val vm = viewModel<MainScreenViewModel>()
        // Each page has one carousel with its own title, so the rail title on screen shows which
        // page is displayed.
        fun page(id: String, title: String, rail: String) = Page(id = id, title = title, template = Page.Template.MODULAR, containerList = listOf(
            Container(id = "c-$id", title = rail, displayTitle = rail, template = Container.Template.Carousel(Container.ItemType.Portrait), query = "pl-$id")))
        val movies = page("movies", "Filmes", "Todos os filmes")
        val tabs = listOf(SubMenuNavigationItem(title = "Comédia", page = page("comedy", "Comédia", "Todas as comédias")))
        vm.containersStateManager = (activityComponent.profileMenuProvider.get() as ContainersStateManagerFactory).create(movies.containerList, vm.viewModelScope)
        vm.containersStateManager.updateProfile(Profile(), AuthState.Anonymous)
        val state = vm.getPageState(movies, AuthState.Anonymous, Profile())
        // Tab selection calls onSubPageSelected with the parent page, and the check below expects
        // the same state flow to then hold the tab's page.
        show { SubMenuPage(state, tabs, {}, {}, {}, vm::fetchPage, { vm.onSubPageSelected(movies, it, AuthState.Anonymous, Profile()) }, movies) }

        waitForText("Todos os filmes")
        compose.onNodeWithText("Comédia").performClick()
        waitForText("Todas as comédias")
        // The parent's rail must be gone, not merely covered by the tab's rail.
        assertTrue(compose.onAllNodesWithText("Todos os filmes").fetchSemanticsNodes().isEmpty())
        assertEquals(tabs[0].page, state.value.page)
    }

    @Test
    fun aViewAllRouteShowsTheCategorysItems() {
        val page = Page(id = "page-view-all", template = Page.Template.VIEW_ALL)
        // Built directly through its factory from the graph's elevateProvider, with the category
        // title and its playlist path.
        val vm = CategoryViewModelFactory(activityComponent.elevateProvider.get() as StateHolderA, page, "Drama", "playlists/drama", 0)
            .create(SearchPageViewModel::class.java) as SearchPageViewModel
        show { CategoryScreen(vm, {}, {}) }

        waitForText("Drama")
        waitForText("Filme 0")
        // The playlist path reaches the server, where a recorded request contains "drama".
        assertTrue(requests.any { "drama" in it })
    }

    @Test
    fun moreShowsTheOverflowItemsOpensTheTappedOneAndStoresAValidAppId() {
        // Four items come before the More item and two after it. The screen is expected to show
        // only those after, so "Filmes" must be absent while "Novelas" shows.
        val items = listOf("Início", "Filmes", "Séries", "Ao vivo").map { TopLevelNavigationItem(title = it, page = Page(), route = it) } +
            NavigationDefaults.MORE_ITEM + listOf("Novelas", "Esportes").map { TopLevelNavigationItem(title = it, page = Page(), route = it) }
        val opened = mutableListOf<String>()
        val elevate = viewModel<ElevateViewModel>()
        val more = viewModel<MoreViewModel>()
        show { MoreScreen({ items }, { id, gid -> elevate.updateControlAppId(id, gid) }, { opened += it.route }, more) }

        waitForText("Novelas")
        assertTrue(compose.onAllNodesWithText("Filmes").fetchSemanticsNodes().isEmpty())
        compose.onNodeWithText("Esportes").performClick()
        assertEquals(listOf("Esportes"), opened)

        // The hidden Control app-id dialog: confirm stays off for an id that breaks the rule.
        compose.onNodeWithText("Mais").performTouchInput { longClick() }
        compose.onNodeWithText("App id").performTextReplacement("ABC-not-valid")
        compose.onNodeWithText("Salvar").assertIsNotEnabled()
        val valid = "0123456789abcdef01234567"
        // onNodeWithText finds the field by its current text, so the second replacement looks it
        // up by the invalid id just typed.
        compose.onNodeWithText("ABC-not-valid").performTextReplacement(valid)
        compose.onNodeWithText("Salvar").assertIsEnabled().performClick()
        // The saved id is read back from the control repository's own preferences.
        val prefs = (elevate.appUpdateUseCase.value as ControlRepository).controlKeySharedPreferences
        assertEquals(valid, prefs.getString("pref_control_app_id", null))
        // The configuration loads again, the CMS asked with the new id (done before the server stops).
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); elevate.appStateFlow.value != ApplicationState.EMPTY }
        // The status request must carry the new id as its app query parameter.
        assertTrue(requests.any { it.startsWith("/cms/status") && "app=$valid" in it })
    }

    @Test
    fun myContentShowsTheProfilesContinueWatchingAndMyList() {
        // Points profile-service calls at the local server's /ups/v1 prefix, which the server's
        // substring match answers.
        SbtEndpoints.configure(ProfileServiceMetadata(profileServiceUrl = "http://127.0.0.1:8099/ups/v1"))
        // The seeded tokens let the repository start signed in. commit writes synchronously,
        // before the view model is built.
        app.getSharedPreferences("user_token_prefs", Context.MODE_PRIVATE).edit().putString("pref_user_id", "u1")
            .putString("pref_access_token", "a").putString("pref_refresh_token", "r").commit()
        val containers = listOf(
            Container(id = "cw", title = "Continue assistindo", template = Container.Template.Carousel(Container.ItemType.ContinueWatching),
                query = "/continue-watching", contentEndpointType = Container.ContentEndpointType.PROFILE),
            Container(id = "ml", title = "Minha lista", template = Container.Template.Carousel(Container.ItemType.MyList),
                query = "/my-list?sort=desc", contentEndpointType = Container.ContentEndpointType.PROFILE),
        )
        // The view model is built by hand from the two profile containers and the graph's state
        // manager factory.
        val vm = ContainersViewModel(containers, activityComponent.profileMenuProvider.get() as ContainersStateManagerFactory)
        val clicked = mutableListOf<NavigatingAsset>()
        show { MyContentScreen(vm, {}, {}, { clicked += it }, Profile(id = "p1"), AuthState.LoggedIn("u1"), {}, {}) }

        // Shows each container's item count and error flag.
        debug = { vm.stateManager.containerFlows.mapValues { it.value.value.items.size to it.value.value.isError } }
        waitForText("Continue assistindo")
        waitForText("Maré Alta")
        // Each rail asks for its container's query (less the leading slash) as the path, with the page.
        assertTrue(requests.any { it.startsWith("/ups/v1/profiles/p1/continue-watching?page=") } && requests.any { it.startsWith("/ups/v1/profiles/p1/my-list?sort=desc&page=") })
        // No request carries filter_type, so profile rails send only their query and page.
        assertTrue(requests.none { "filter_type" in it })
        // The catalogue button goes once the lists show content; the play button of a card asks for autoplay.
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            compose.onAllNodesWithText("Ver catálogo completo").fetchSemanticsNodes().isEmpty() &&
                compose.onAllNodesWithContentDescription("Assistir").fetchSemanticsNodes().isNotEmpty()
        }
        // Clicking the first play button must report exactly one asset, with autoplay requested.
        compose.onAllNodesWithContentDescription("Assistir")[0].performClick()
        assertEquals(listOf(true), clicked.map { it.autoplay })
    }
}
