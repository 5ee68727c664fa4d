/*
 * Runs AccountRepository's My List add and remove calls against an HTTP server on the loopback
 * address. accountRepository assembles the repository from a read-only configuration store,
 * SharedPreferences from the Robolectric context and an AuthApi whose token requests fail. The
 * test points SbtEndpoints at the server's port, makes both calls, and then checks two things: the
 * Movie mapped from the server's JSON, and the recorded method, path and body of each request in
 * the order they arrived.
 */
package content

import android.content.Context
import app.brightcove.ContinueWatchingMapper
import app.brightcove.ItemMapper
import app.brightcove.MyListMapper
import app.brightcove.api.AuthApi
import app.brightcove.api.AuthRepository
import app.brightcove.api.SbtEndpoints
import app.connectivity.ConnectionMonitor
import app.errors.ExceptionMapper
import app.settings2.AppConfigRepository
import app.settings2.AppPreferences
import androidx.datastore.core.DataStore
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.accedo.elevate.data.control.model.ProfileServiceMetadata
import tv.accedo.elevate.data.remote.service.brightcove.model.SBTTokenResponse
import tv.accedo.elevate.domain.model.Genre
import tv.accedo.elevate.domain.model.Movie
import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration

/** Builds the repository the app wires, over a profile service on 127.0.0.1. */
internal fun accountRepository(context: Context, dispatcher: kotlinx.coroutines.CoroutineDispatcher = Dispatchers.Unconfined): AccountRepository {
    // Reads yield a default ApplicationConfiguration; updateData throws, so any write to this
    // store fails.
    val config = AppConfigRepository(Dispatchers.Unconfined, object : DataStore<ApplicationConfiguration> {
        override val data = flowOf(ApplicationConfiguration())
        override suspend fun updateData(transform: suspend (ApplicationConfiguration) -> ApplicationConfiguration) = error("read only")
    })
    val prefs = AppPreferences(context.getSharedPreferences("user_token_prefs", Context.MODE_PRIVATE))
    val authApi = object : AuthApi {
        // Every token request throws, while patchResource does nothing.
        override suspend fun requestToken(username: String): SBTTokenResponse = error("401")
        override suspend fun patchResource(profileId: String) = Unit
    }
    val auth = AuthRepository(config, prefs, authApi, ConnectionMonitor(context))
    // The dispatcher defaults to Unconfined, so the repository's coroutines start on the thread
    // calling them, here the runBlocking thread.
    return AccountRepository(auth, dispatcher, ItemMapper(), MyListMapper(config), ContinueWatchingMapper(config), ExceptionMapper())
}

@RunWith(RobolectricTestRunner::class)
class AccountRepositoryTest {
    /**
     * trimMargin strips each line's leading whitespace and the "|" marker, leaving one JSON
     * object; its duration "5400" is expected back as 5400L.
     */
    private val entry = """{"_id":"entry-7","addedAt":"","backgroundImage":"","cardImage":"","contentFormat":"title",
        |"contentId":"m1","contentName":"Movie One","contentType":"Filme","createdAt":"","duration":"5400","genre":"Drama",
        |"parentalRating":"12","profileId":"p1","shortDescriptionEpisode":"Long","shortDescriptionTitle":"Short",
        |"titleId":"m1","titleName":"Movie One","updatedAt":""}""".trimMargin()

    @Test
    fun myListAddAndRemoveReachTheProfileServiceAndMapTheAnswer() = runBlocking {
        val requests = mutableListOf<String>()
        // Port 0 lets the system pick a free port, which is read back through server.address.port
        // when the endpoint is configured.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Each request is recorded as "METHOD path body"; a request with an empty body therefore
        // ends in a trailing space.
        server.createContext("/") { exchange ->
            requests += exchange.requestMethod + " " + exchange.requestURI.path + " " + exchange.requestBody.readBytes().decodeToString()
            val answer = entry.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // Every request, the DELETE included, gets the same entry with its exact byte length.
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        try {
            // The base URL carries the /ups/v1 prefix that both recorded paths are expected to
            // start with.
            SbtEndpoints.configure(ProfileServiceMetadata(profileServiceUrl = "http://127.0.0.1:${server.address.port}/ups/v1"))
            val repository = accountRepository(RuntimeEnvironment.getApplication())
            val movie = Movie(id = "m1", title = "Movie One", genres = listOf(Genre(name = "Drama")), parentalRatingString = "sem restrição")

            // getOrThrow rethrows any failure the call returned, so a failed request fails the
            // test here.
            val added = repository.addTitleToMyList("p1", movie).getOrThrow() as Movie
            // the answer's entry id is kept for the removal, and the asset is marked as on My List
            assertEquals("entry-7", added.myListInfo.contentItemId)
            assertTrue(added.isFavorite)
            assertEquals(5400L, added.duration)
            // The entry id taken from the add's answer is passed here, and the second recorded
            // request is expected to be a DELETE ending in that id.
            val removed = repository.fetchMyListEpisodes("p1", added.myListInfo.contentItemId).getOrThrow()
            assertEquals(false, removed.isFavorite)

            assertTrue(requests[0].startsWith("POST /ups/v1/profiles/p1/my-list {"))
            // a movie is sent as a title, and a "sem ..." rating as "L"
            assertTrue(requests[0].contains("\"contentFormat\":\"title\"") && requests[0].contains("\"parentalRating\":\"L\""))
            // The removal sends no body, hence the trailing space after the path.
            assertEquals("DELETE /ups/v1/profiles/p1/my-list/entry-7 ", requests[1])
        } finally {
            // Runs in finally so the server is stopped even when an assertion fails; 0 means no
            // delay for exchanges in progress.
            server.stop(0)
        }
    }
}
