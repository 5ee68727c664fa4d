package search

import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import app.di.ActivityComponent
import app.di.AppComponent
import app.di.StateHolderE
import app.di.ViewModelComponent
import app.ui.screens.CategoryViewModelFactory
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.test.core.app.ApplicationProvider
import tv.accedo.elevate.app.ElevateApplication
import tv.accedo.elevate.domain.model.RecentSearchItem
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.account.ProfileType
import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration
import tv.accedo.elevate.domain.model.cms.Page

@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    /**
     * The request URIs are kept in arrival order, so requests.last() is always the newest request.
     */
    private val requests = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 8099), 0).apply {
        createContext("/") { ex ->
            requests += ex.requestURI.toString()
            // The reply ignores the query: every request returns the same show, with hasMoreShows
            // true and totalShows 9.
            val bytes = """{"shows":[{"id":"2001","name":"Maré Alta","duration":"1","published_at":"2024-01-10T10:00:00Z","custom_fields":{"container":"Show"}}],"videos":[],
                "hasMoreShows":true,"hasMoreVideos":false,"totalShows":9,"totalVideos":0}""".toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    /**
     * Each of up to 100 rounds advances the main looper clock 400 ms, then sleeps 20 ms of real
     * time so the HTTP reply on the server thread can arrive. The loop returns early once check
     * holds. Otherwise it ends quietly, and the assertions that follow report the failure.
     */
    private fun idleUntil(check: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
            if (check()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun queryAtTheMinimumSearchesTheCatalogueAndGoesToTheTopOfTheProfilesRecentSearches() {
        val component = ApplicationProvider.getApplicationContext<ElevateApplication>().generatedComponent() as AppComponent
        val activity = (component.retainedComponentBuilder().build() as ActivityComponent).activityComponentBuilder().build() as ViewModelComponent
        // The search screen's assisted factory is the activity component's binding 7 (StateHolderE).
        val vm = CategoryViewModelFactory(activity.defaultProvider.get() as StateHolderE, Page(), "", Profile(id = "kid-1", profileType = ProfileType.Kid), 1)
            .create(SearchViewModel::class.java) as SearchViewModel
        // Observing starts before any query, so screenState.recentSearches follows the store as
        // searches are saved.
        vm.observeRecentSearches()
        val recent = { vm.screenState.value.recentSearches.map { (it as RecentSearchItem).searchQuery } }

        // Below the CMS minimum of three letters nothing is requested.
        vm.updateQuery(TextFieldValue("ma"))
        // A check that never holds forces all 100 rounds, which is 40 s of looper time, so any
        // delayed request would have been sent.
        idleUntil { false }
        assertTrue(requests.isEmpty() && vm.results.value.isQueryBelowThreshold)

        vm.updateQuery(TextFieldValue("mar"))
        idleUntil { recent() == listOf("mar") }
        // The offsets start at 0, the limit is the default ovpPageSize, and profileType=kid comes
        // from the Kid profile.
        assertEquals("/videos/search?q=mar&showOffset=0&videoOffset=0&limit=${ApplicationConfiguration().ovpPageSize}&profileType=kid", requests.single())
        val results = vm.suggestions.value
        assertEquals(listOf("Maré Alta"), results.titleItems.map { (it as tv.accedo.elevate.domain.model.Show).title })
        // hasMoreTitles comes from hasMoreShows, and the tab count 9 comes from totalShows, not
        // from the single item on the page.
        assertEquals(listOf(true, 9, 1), listOf(results.hasMoreTitles, vm.firstTabCount, results.titlesPageNumber))

        // The next titles page is added after the first; a repeated query moves to the top once.
        vm.fetchPage(2, 1)
        idleUntil { vm.suggestions.value.titleItems.size == 2 }
        assertTrue(requests.last().contains("showOffset=${ApplicationConfiguration().ovpPageSize}&videoOffset=0"))
        // A new query goes to the top. Repeating "mar" moves it back to the top without adding a
        // second entry, so the list stays at two.
        vm.updateQuery(TextFieldValue("sol"))
        idleUntil { recent() == listOf("sol", "mar") }
        vm.updateQuery(TextFieldValue("mar"))
        idleUntil { recent() == listOf("mar", "sol") }
        assertEquals(listOf("mar", "sol"), recent())
    }
}
