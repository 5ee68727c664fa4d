/*
 * Renders the search screen in a plain ComponentActivity against a local JSON server that acts as
 * the middleware search, then checks what the user sees: the three-letter minimum, the tab counts
 * and titles, the no-results message, and recent searches kept per profile. Each test first stores
 * the active profile id, then builds the view model through the application's generated
 * components, and only after that sets the content. The server records every decoded query so a
 * test can tell whether any search was sent.
 */
package search

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.di.ActivityComponent
import app.di.AppComponent
import app.di.StateHolderE
import app.di.ViewModelComponent
import app.repository.LocaleStore
import app.ui.screens.CategoryViewModelFactory
import java.net.URLDecoder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import testing.DrainMainLooper
import testing.JsonServer
import testing.waitFor
import tv.accedo.elevate.app.ElevateApplication
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.cms.Page

@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {
    /**
     * The rule starts no activity of its own; showSearch builds the activity with Robolectric and
     * sets its content, and the rule only finds and acts on the nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Without emptying the main looper after the first test, the second test could lose a queued
     * Compose callback and never reach idle.
     */
    @get:Rule
    val drain = DrainMainLooper()

    // The middleware's search: shows and videos whose name holds the query.
    private val queries = mutableListOf<String>()
    /**
     * The screen's search requests land on this fixed port. Every reply is built from the query
     * alone, and the query is recorded first.
     */
    @get:Rule
    val server = JsonServer(8099) { uri ->
        val q = URLDecoder.decode(uri.rawQuery.substringAfter("q=").substringBefore("&"), "UTF-8")
        queries += q
        // The container custom field tells the app whether an item is a show or a video.
        fun item(id: String, name: String, container: String) =
            """{"id":"$id","name":"$name","duration":"1","published_at":"2024-01-10T10:00:00Z","custom_fields":{"container":"$container"}}"""
        // A match is a lowercased name that contains q. For "mar", both shows and the one video
        // match, giving totals of 2 and 1. For "xyz", nothing matches, so both arrays are empty
        // and both totals are 0.
        val shows = listOf("2001" to "Maré Alta", "2002" to "Mar Aberto").filter { it.second.lowercase().contains(q) }.map { item(it.first, it.second, "Show") }
        val videos = listOf("3001" to "Marujo").filter { it.second.lowercase().contains(q) }.map { item(it.first, it.second, "Movie") }
        """{"shows":${shows.joinToString(",", "[", "]")},"videos":${videos.joinToString(",", "[", "]")},
            "hasMoreShows":false,"hasMoreVideos":false,"totalShows":${shows.size},"totalVideos":${videos.size}}"""
    }

    /**
     * The application's generated component, cast so that its providers can be reached directly.
     */
    private val component = ApplicationProvider.getApplicationContext<ElevateApplication>().generatedComponent() as AppComponent

    /** The search page of [profileId], its view model built by the activity component's search factory. */
    private fun showSearch(profileId: String): ActivityController<ComponentActivity> {
        // The profile id is stored before the view model exists, so the searches it saves and the
        // recent ones it shows belong to that profile.
        runBlocking { (component.exceptionMapperProvider.get() as LocaleStore).setActiveProfileId(profileId) }
        val activity = (component.retainedComponentBuilder().build() as ActivityComponent).activityComponentBuilder().build() as ViewModelComponent
        // The view model is built with an empty Page, an empty string and the given profile.
        val vm = CategoryViewModelFactory(activity.defaultProvider.get() as StateHolderE, Page(), "", Profile(id = profileId), 1)
            .create(SearchViewModel::class.java) as SearchViewModel
        // setup() takes the activity through create, start and resume before the content is set.
        // The controller is returned so that a test can destroy the activity.
        return Robolectric.buildActivity(ComponentActivity::class.java).setup().also { it.get().setContent { showSearchScreen(vm, false) {} } }
    }

    @Test
    fun aWordInTwoTitlesShowsBothWithTheTabCountsAndAQueryWithNoMatchSaysSo() {
        // The first test never destroys its activity; DrainMainLooper still runs the looper empty
        // after it ends.
        showSearch("p1")
        // Below the CMS minimum of three letters nothing is searched.
        compose.onNode(hasSetTextAction()).performTextInput("ma")
        // Advancing the looper clock 600 ms gives any delayed search time to fire. An empty
        // queries list then proves that nothing was sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        compose.waitForIdle()
        assertTrue(queries.isEmpty())

        // Appending "r" makes "mar", which reaches the three-letter minimum.
        compose.onNode(hasSetTextAction()).performTextInput("r")
        // The tab labels carry the totals from the reply: 2 shows and 1 video.
        compose.waitFor(hasText("Títulos (2)"))
        compose.onNodeWithText("Vídeos (1)").assertExists()
        compose.waitFor(hasText("Maré Alta"))
        compose.onNodeWithText("Mar Aberto").assertExists()

        // The field is cleared before "xyz" is typed, so the query is exactly "xyz" and not
        // appended to "mar".
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput("xyz")
        compose.waitFor(hasText("Nenhum resultado encontrado para \"xyz\""))
    }

    @Test
    fun aSearchWithResultsGoesToTheRecentSearchesOfItsProfileOnly() {
        // A search for "mar" that returns results, followed by an empty field, shows "mar" under
        // the recent searches of p1.
        val first = showSearch("p1")
        compose.onNode(hasSetTextAction()).performTextInput("mar")
        compose.waitFor(hasText("Títulos (2)"))
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.waitFor(hasText("Buscas recentes"))
        compose.onNodeWithText("mar").assertExists()
        // The first activity is destroyed before the second one opens, so the later node lookups
        // see only p2's screen.
        first.pause().stop().destroy()

        showSearch("p2")
        // Typing one letter and clearing it returns the field to empty, the state in which p1
        // showed its recent searches.
        compose.onNode(hasSetTextAction()).performTextInput("x")
        compose.onNode(hasSetTextAction()).performTextClearance()
        // Advancing the clock lets any pending work finish. After that, p2 shows no recent section
        // and no "mar".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        compose.waitForIdle()
        compose.onNodeWithText("Buscas recentes").assertDoesNotExist()
        compose.onNodeWithText("mar").assertDoesNotExist()
    }
}
