package search

import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import app.account.AnonymousAccountRepository
import app.account.anonymous.AnonymousAccountDataSource
import app.brightcove.BcSbtChannelToAssetMapper
import app.brightcove.BrightcoveVideoMapper
import app.brightcove.api.BcVideoListFetcher
import app.brightcove.api.BrightcoveApiClient
import app.brightcove.api.ChannelListFetcher
import app.connectivity.ConnectionMonitor
import app.content.ChannelRepositoryImpl
import app.di.AppComponent
import app.errors.ExceptionMapper
import app.flow.ActionHandler
import app.screen.ScreenHolder
import app.settings2.AppConfigRepository
import com.sun.net.httpserver.HttpServer
import domain.SearchUseCases
import java.net.InetSocketAddress
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.test.core.app.ApplicationProvider
import session.SessionManager
import tv.accedo.elevate.app.ElevateApplication
import tv.accedo.elevate.domain.model.ProfilePreferences
import tv.accedo.elevate.domain.model.RecentSearchItem
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.account.ProfileType
import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration
import tv.accedo.elevate.domain.model.cms.Page

@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    private val requests = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            requests += ex.requestURI.toString()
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

    private fun idleUntil(check: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
            if (check()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun queryAtTheMinimumSearchesTheCatalogueAndGoesToTheTopOfTheProfilesRecentSearches() {
        val app = ApplicationProvider.getApplicationContext<ElevateApplication>()
        val component = app.generatedComponent() as AppComponent
        val routes = AppComponent.createRouteFactory(component)
        val base = "http://127.0.0.1:${server.address.port}"
        val config = AppConfigRepository(Dispatchers.Unconfined, object : androidx.datastore.core.DataStore<ApplicationConfiguration> {
            override val data = flowOf(ApplicationConfiguration(ovpEndpoint = base))
            override suspend fun updateData(transform: suspend (ApplicationConfiguration) -> ApplicationConfiguration) = error("read only")
        })
        val store = ConnectionMonitor(app)
        val catalogue = ChannelRepositoryImpl(config, BcVideoListFetcher(config, store), BrightcoveVideoMapper(), Dispatchers.IO,
            ChannelListFetcher(config, store), BcSbtChannelToAssetMapper(), BrightcoveApiClient(config, store, "$base/mw/"), ExceptionMapper())
        val search = ActionHandler(AnonymousAccountRepository(catalogue, component.accountApiProvider.get() as AnonymousAccountDataSource), 7)
        val session = object : SessionManager {
            override suspend fun preferences() = ProfilePreferences("kid-1", false, "", "")
        }
        val local = component.createLocalDataSource()
        fun holder() = ScreenHolder(SearchUseCases(local), session, 2)
        val vm = SearchViewModel(Page(), "", Profile(id = "kid-1", profileType = ProfileType.Kid), routes, search,
            holder(), holder(), SearchUseCases(SearchUseCases(local)), holder())
        vm.observeRecentSearches()
        val recent = { vm.screenState.value.recentSearches.map { (it as RecentSearchItem).searchQuery } }

        // Below the CMS minimum of three letters nothing is requested.
        vm.updateQuery(TextFieldValue("ma"))
        idleUntil { false }
        assertTrue(requests.isEmpty() && vm.results.value.isQueryBelowThreshold)

        vm.updateQuery(TextFieldValue("mar"))
        idleUntil { recent() == listOf("mar") }
        assertEquals("/mw/videos/search?q=mar&showOffset=0&videoOffset=0&limit=${catalogue.getPageSize()}&profileType=kid", requests.single())
        val results = vm.suggestions.value
        assertEquals(listOf("Maré Alta"), results.titleItems.map { (it as tv.accedo.elevate.domain.model.Show).title })
        assertEquals(listOf(true, 9, 1), listOf(results.hasMoreTitles, vm.firstTabCount, results.titlesPageNumber))

        // The next titles page is added after the first; a repeated query moves to the top once.
        vm.fetchPage(2, 1)
        idleUntil { vm.suggestions.value.titleItems.size == 2 }
        assertTrue(requests.last().contains("showOffset=${catalogue.getPageSize()}&videoOffset=0"))
        vm.updateQuery(TextFieldValue("sol"))
        idleUntil { recent() == listOf("sol", "mar") }
        vm.updateQuery(TextFieldValue("mar"))
        idleUntil { recent() == listOf("mar", "sol") }
        assertEquals(listOf("mar", "sol"), recent())
    }
}
