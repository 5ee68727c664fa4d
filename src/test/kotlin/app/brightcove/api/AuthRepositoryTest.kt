/*
 * Exercises three parts of AuthRepository: its profile-service requests, its token freshness check
 * and its refresh path, plus the SSO token client. Each repository is built over shared
 * preferences seeded with a user id, an access token and "refresh-1". It also gets a read-only
 * configuration store and a fake AuthApi. The fake's refresh outcome is steered by refreshResult
 * and refreshNetworkError, and its calls are recorded in refreshCalls. An HttpSend interceptor
 * records each outgoing request and then throws, so nothing is sent and the tests inspect method,
 * path, headers and body instead.
 */
package app.brightcove.api

import android.content.Context
import app.connectivity.ConnectionMonitor
import app.settings2.AppConfigRepository
import app.settings2.AppPreferences
import androidx.datastore.core.DataStore
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.content.TextContent
import java.io.IOException
import java.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.accedo.elevate.data.control.model.ProfileServiceMetadata
import tv.accedo.elevate.data.remote.service.brightcove.model.SBTMyListContentRequest
import tv.accedo.elevate.data.remote.service.brightcove.model.SBTTokenResponse
import tv.accedo.elevate.data.remote.service.brightcove.model.SBTUpsertContinueWatchingRequest
import tv.accedo.elevate.domain.model.AuthState
import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration
import tv.accedo.elevate.domain.model.cms.LoginServiceConfiguration

@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = AppPreferences(context.getSharedPreferences("user_token_prefs", Context.MODE_PRIVATE))
    /**
     * The store emits a single configuration that points the SSO endpoint at the local address.
     * updateData throws, so any write by the code under test fails loudly.
     */
    private val config = AppConfigRepository(Dispatchers.Unconfined, object : DataStore<ApplicationConfiguration> {
        override val data = flowOf(ApplicationConfiguration(loginServiceConfiguration =
            LoginServiceConfiguration(ssoServiceEndpoint = "http://127.0.0.1:8099/", xAuthToken = "sso-key")))
        override suspend fun updateData(transform: suspend (ApplicationConfiguration) -> ApplicationConfiguration) = data.let { error("read only") }
    })
    private val refreshCalls = mutableListOf<String>()
    private var refreshResult: SBTTokenResponse? = null
    private var refreshNetworkError: IOException? = null
    /**
     * requestToken records the username first. It then throws the queued IOException if one is
     * set; otherwise it returns refreshResult. If neither is set, it throws an
     * IllegalStateException "401", which the tests use as a refused refresh.
     */
    private val authApi = object : AuthApi {
        override suspend fun requestToken(username: String): SBTTokenResponse {
            refreshCalls += username
            refreshNetworkError?.let { throw it }
            return refreshResult ?: error("401")
        }
        override suspend fun patchResource(profileId: String) = Unit
    }

    /**
     * Joins three URL-safe, unpadded Base64 parts: a header, a payload holding the given exp in
     * seconds, and a literal signature. The tests vary only exp.
     */
    private fun jwt(expSeconds: Long): String {
        val enc = Base64.getUrlEncoder().withoutPadding()
        return listOf("""{"alg":"HS256"}""", """{"sub":"u1","exp":$expSeconds}""", "sig")
            .joinToString(".") { enc.encodeToString(it.toByteArray()) }
    }

    private fun repository(access: String): AuthRepository {
        // apply updates the in-memory preferences at once, so the repository built on the next
        // line sees the seeded user and tokens.
        prefs.preferences.edit().putString("pref_user_id", "u1").putString("pref_access_token", access)
            .putString("pref_refresh_token", "refresh-1").apply()
        return AuthRepository(config, prefs, authApi, ConnectionMonitor(context))
    }

    /** Records each request the client sends and stops it before it leaves. */
    private fun capture(client: HttpClient): MutableList<HttpRequestBuilder> {
        val sent = mutableListOf<HttpRequestBuilder>()
        // Throwing aborts each call after it is recorded, which is why the calls under test are
        // wrapped in runCatching.
        client.plugin(HttpSend).intercept { request -> sent += request; throw IllegalStateException("captured") }
        return sent
    }

    @Test
    fun myListAndContinueWatchingRequestsGoToTheProfileServiceWithTheBearerTokenAndJson() = runBlocking {
        SbtEndpoints.configure(ProfileServiceMetadata(profileServiceUrl = "http://127.0.0.1:8099/ups/v1"))
        // An hour of validity keeps getValidAccessToken from refreshing, as the final refreshCalls
        // check confirms.
        val token = jwt(System.currentTimeMillis() / 1000 + 3600)
        val repository = repository(token)
        val sent = capture(repository.httpClient)
        val item = SBTMyListContentRequest("bg", "card", "movie", "m1", "Movie One", "movie", "90", "Drama", "12",
            "", "Short", "m1", "Movie One", "", "")
        val progress = SBTUpsertContinueWatchingRequest("bg", "card", 1200, "e3", "Episode 3", "12", "s1", "", "",
            600, "show1", "Show One", "episode", "")
        runCatching { repository.addToMyList("p1", item) }
        runCatching { repository.removeFromMyList("p1", "entry-7") }
        runCatching { repository.upsertContinueWatching("p1", progress) }

        // The removal path ends with the entry id, not the content id.
        assertEquals(listOf(HttpMethod.Post, HttpMethod.Delete, HttpMethod.Post), sent.map { it.method })
        assertEquals(
            listOf("/ups/v1/profiles/p1/my-list", "/ups/v1/profiles/p1/my-list/entry-7", "/ups/v1/profiles/p1/continue-watching"),
            sent.map { it.url.build().encodedPath })
        assertTrue(sent.all { it.url.host == "127.0.0.1" && it.headers[HttpHeaders.Authorization] == "Bearer $token" })
        val myListBody = sent[0].body as TextContent
        assertEquals("application/json", myListBody.contentType.withoutParameters().toString())
        assertTrue(myListBody.text.contains("\"contentId\":\"m1\""))
        assertTrue((sent[2].body as TextContent).text.contains("\"stoppedAt\":600"))
        assertTrue(refreshCalls.isEmpty())
    }

    @Test
    fun tokenIsRefreshedOnlyWithinFiveMinutesOfItsExpClaim() = runBlocking {
        val now = System.currentTimeMillis() / 1000
        // valid for ten more minutes: sent as is
        val valid = jwt(now + 600)
        assertEquals(valid, repository(valid).getValidAccessToken())
        // an undecodable token counts as valid: no refresh is tried
        assertEquals("not-a-jwt", repository("not-a-jwt").getValidAccessToken())
        assertTrue(refreshCalls.isEmpty())
        // four minutes left: refreshed with the stored refresh token, and both new tokens stored
        refreshResult = SBTTokenResponse(accessToken = "access-2", refreshToken = "refresh-2")
        // 240 seconds left is inside the 300-second window, so the stored refresh token is
        // exchanged for new tokens.
        assertEquals("access-2", repository(jwt(now + 240)).getValidAccessToken())
        assertEquals(listOf("refresh-1"), refreshCalls)
        assertEquals("refresh-2", prefs.preferences.getString("pref_refresh_token", null))
    }

    @Test
    fun failedRefreshForcesLogoutAndCancelsTheCaller() = runBlocking {
        // The token expired a minute ago and refreshResult is null, so the refresh fails with the
        // fake's "401".
        val expired = jwt(System.currentTimeMillis() / 1000 - 60)
        val repository = repository(expired)
        assertEquals(AuthState.LoggedIn("u1"), repository.authState.value)
        // The caller must end cancelled rather than failed. yield gives it a suspension point
        // where a pending cancellation is seen even if getValidAccessToken returned.
        val caller = launch { repository.getValidAccessToken(); yield() }
        caller.join()
        assertTrue(caller.isCancelled)
        assertEquals(AuthState.ForcedLogout, repository.authState.value)
        assertEquals(listOf("refresh-1"), refreshCalls)
        // The expired access token stays stored; the failed refresh does not overwrite it.
        assertEquals(expired, prefs.preferences.getString("pref_access_token", null))
    }

    @Test
    fun aRefreshLostOnTheNetworkKeepsTheUserSignedIn() = runBlocking {
        refreshNetworkError = IOException("no route to host")
        val repository = repository(jwt(System.currentTimeMillis() / 1000 - 60))
        // Unlike the 401 case above, the network error reaches the caller unchanged and authState
        // stays LoggedIn.
        assertTrue(runCatching { repository.getValidAccessToken() }.exceptionOrNull() is IOException)
        assertEquals(AuthState.LoggedIn("u1"), repository.authState.value)
    }

    @Test
    fun refreshRequestGoesToTheSsoWithItsKeyAndTheRefreshTokenInTheBody() = runBlocking {
        val client = SbtRequestClient(config, ConnectionMonitor(context))
        val sent = capture(client.httpClient.value as HttpClient)
        runCatching { client.requestToken("refresh-1") }
        // the client retries a failed request three times
        assertEquals(4, sent.size)
        val request = sent.first()
        assertEquals(HttpMethod.Post, request.method)
        // The token path is appended to the configured endpoint, whose trailing slash yields no
        // doubled separator.
        assertEquals("http://127.0.0.1:8099/api/v1/user/token", request.url.buildString())
        // The configured xAuthToken goes out with a Bearer prefix in an X-Auth-Token header, not
        // in Authorization.
        assertEquals("Bearer sso-key", request.headers["X-Auth-Token"])
        assertEquals("""{"token":"refresh-1"}""", (request.body as TextContent).text)
    }
}
