/*
 * Runs MovieDetailViewModel's extras loading end to end against a local HTTP server. A read-only
 * configuration points the catalogue clients at the server, and the view model is assembled by
 * hand from those clients and some objects taken from the graph. The test calls loadPage and pumps
 * the main looper until extras stop loading. The recorded request and the final state show which
 * endpoint was hit and how the first page was stored.
 */
package app.moviedetail

import android.os.Looper
import androidx.datastore.core.DataStore
import androidx.test.core.app.ApplicationProvider
import app.account.AnonymousAccountRepository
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
import app.flow.ChannelRepository
import app.flow.ListRepository
import app.settings2.AppConfigRepository
import app.settings2.PreferencesRepository
import app.share.ShareManager
import app.usecase.ChannelTheme
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.ProfileDao2
import tv.accedo.elevate.app.ElevateApplication
import tv.accedo.elevate.domain.model.Movie
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.account.User
import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration
import tv.accedo.elevate.domain.model.cms.Page

@RunWith(RobolectricTestRunner::class)
class MediaDetailViewModelTest {
    @Test
    fun firstExtrasPageOfTheMovieComesFromTheCatalogue() {
        val requests = mutableListOf<String>()
        // Port 0 lets the system pick a free port, which is read back below to form the base URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // Every path gets the same one-video JSON page, and each request URI is recorded
            // first.
            createContext("/") { ex ->
                requests += ex.requestURI.toString()
                val bytes = """{"count":1,"videos":[{"id":"t1","name":"Trailer","duration":"60000","published_at":"2024-01-10T10:00:00Z","custom_fields":{"container":"Trailer"}}]}""".toByteArray()
                ex.responseHeaders.add("Content-Type", "application/json")
                ex.sendResponseHeaders(200, bytes.size.toLong())
                ex.responseBody.use { it.write(bytes) }
            }
            start()
        }
        val base = "http://127.0.0.1:${server.address.port}"
        val app = ApplicationProvider.getApplicationContext<ElevateApplication>()
        val component = app.generatedComponent() as AppComponent
        // The data flow always yields one configuration, and updateData throws, so any write to
        // this repository fails the test.
        val config = AppConfigRepository(Dispatchers.Unconfined, object : DataStore<ApplicationConfiguration> {
            override val data = flowOf(ApplicationConfiguration(ovpEndpoint = base, bcAccountId = "ACC", bcPolicyKey = "KEY"))
            override suspend fun updateData(transform: suspend (ApplicationConfiguration) -> ApplicationConfiguration) = error("read only")
        })
        val store = ConnectionMonitor(app)
        // The API client's base is "$base/mw/", which is why the expected request path starts with
        // /mw/.
        val catalogue = AnonymousAccountRepository(ChannelRepositoryImpl(config, BcVideoListFetcher(config, store), BrightcoveVideoMapper(),
            Dispatchers.IO, ChannelListFetcher(config, store), BcSbtChannelToAssetMapper(), BrightcoveApiClient(config, store, "$base/mw/"),
            ExceptionMapper()), component.accountApiProvider.get() as app.account.anonymous.AnonymousAccountDataSource)
        val preferences = component.exceptionMapperProvider.get() as PreferencesRepository
        // Always reports a user with the single profile p1, and acknowledges every write without
        // storing anything.
        val profiles = object : ProfileDao2 {
            override suspend fun getUser() = Result.success(User(profiles = listOf(Profile(id = "p1"))))
            override suspend fun saveUser(user: User) = Result.success(true)
            override suspend fun saveProfile(profile: Profile) = Result.success(true)
            override suspend fun storeProfile(profile: Profile) = Result.success(true)
            override suspend fun deleteProfile(profileId: String) = Result.success(true)
            override suspend fun clearProfiles() = Result.success(true)
        }
        // One ListRepository instance fills four constructor parameters.
        val session = ListRepository(component.appDataSourceProvider.get() as repository.AccountRepository, 1)
        val viewModel = MovieDetailViewModel(Page(), "movie-sol", false, session, ChannelTheme(preferences, profiles),
            ChannelTheme(component.appDataSourceProvider.get()), ChannelRepository(catalogue, null, 0),
            session, session, session, ActionHandler(catalogue, 3), ShareManager(app))
        // Seeds the state with a movie that has the same id the view model was given.
        viewModel.mutableUiState.value = MovieDetailViewState.INITIAL.copy(movie = Movie(id = "movie-sol"))

        viewModel.loadPage()
        // Polls at most 200 times, idling the main looper and sleeping 20 ms each round, which is
        // about four seconds of real waiting; it stops as soon as isLoadingExtras is false.
        for (i in 0 until 200) {
            if (!viewModel.uiState.value.isLoadingExtras) break
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        // Stopped before the assertions, so a failing assertion does not leave the server
        // listening.
        server.stop(0)
        // single() also checks that exactly one request was made; the query string is cut off so
        // only the path is compared.
        assertEquals("/mw/show/movie-sol/extras", requests.single().substringBefore('?'))
        assertEquals(listOf("t1"), viewModel.uiState.value.movie.trailersAndExtras.map { it.id })
        // The first page is recorded as page 1, and no next-page load is left pending.
        assertEquals(1, viewModel.uiState.value.currentPageForExtras)
        assertFalse(viewModel.uiState.value.isLoadingNextPageOfExtras)
    }
}
