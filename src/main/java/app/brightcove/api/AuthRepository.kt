/*
 * Holds the signed-in session and makes the account, profile, list and continue-watching HTTP
 * calls for it. The access token, refresh token and user id live in AppPreferences, and the
 * AuthState derived from them is published through a StateFlow. login and logout write those
 * values first and then move the state. The current-user, profile, list, continue-watching and
 * revoke calls each first go through getValidAccessToken, which under a mutex checks the token's
 * exp claim and, near expiry, refreshes it through authApi. A refresh that fails for any reason
 * other than cancellation or I/O switches the state to ForcedLogout and cancels the calling
 * coroutine.
 */
package app.brightcove.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import io.ktor.serialization.kotlinx.json.json
import java.io.IOException
import java.util.concurrent.CancellationException
import jwt.JwtPayload
import jwt.JwtToken
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.settings2.AppConfigRepository
import app.settings.SettingsStore
import app.settings2.AppPreferences
import tv.accedo.elevate.data.remote.service.brightcove.model.SBTContentListResponse
import tv.accedo.elevate.data.remote.service.brightcove.model.SBTContinueWatchingItemResponse
import tv.accedo.elevate.data.remote.service.brightcove.model.SBTContinueWatchingListResponse
import tv.accedo.elevate.data.remote.service.brightcove.model.SBTCreateProfileRequest
import tv.accedo.elevate.data.remote.service.brightcove.model.SBTMyListContent
import tv.accedo.elevate.data.remote.service.brightcove.model.SBTMyListContentRequest
import tv.accedo.elevate.data.remote.service.brightcove.model.SBTProfileResponse
import tv.accedo.elevate.data.remote.service.brightcove.model.SBTUpdateProfileRequest
import tv.accedo.elevate.data.remote.service.brightcove.model.SBTUpsertContinueWatchingRequest
import tv.accedo.elevate.data.remote.service.brightcove.model.SBTUserResponse
import tv.accedo.elevate.domain.model.AuthState

class AuthRepository(
    @JvmField val loginConfig: AppConfigRepository,
    private val prefs: AppPreferences,
    private val authApi: AuthApi,
    @JvmField val settings: SettingsStore,
) : AccountRepository {
    /**
     * Serializes getValidAccessToken so that concurrent callers do not each refresh: a caller that
     * waited reads the token the first one stored, and since that token is fresh it is sent
     * without a second refresh.
     */
    private val refreshLock = Mutex()

    // Logged in only when a user id and both tokens are stored.
    private val mutableAuthState: MutableStateFlow<AuthState> =
        MutableStateFlow(
            if (sharedPrefs.getUserId().isNotEmpty() &&
                (sharedPrefs.preferences.getString("pref_access_token", null) ?: "").isNotEmpty() &&
                (sharedPrefs.preferences.getString("pref_refresh_token", null) ?: "").isNotEmpty()
            ) {
                AuthState.LoggedIn(sharedPrefs.getUserId())
            } else AuthState.Anonymous
        )
    /**
     * Read-only view for observers; only login, logout and refreshTokens change the value.
     */
    val authState: StateFlow<AuthState> = mutableAuthState.asStateFlow()

    @OptIn(ExperimentalEncodingApi::class)
    private fun isTokenExpired(accessToken: String): Boolean {
        val tokenInfo = JwtToken()
        tokenInfo.payload = try {
            val chunks: List<String> = accessToken.split(".")
            val decoded: List<String> = chunks.map { String(java.util.Base64.getUrlDecoder().decode(it), Charsets.UTF_8) }
            tokenInfo.json.decodeFromString(JwtPayload.serializer(), decoded[1])
        } catch (e: Exception) {
            println("Couldn't decode token $e")
            return false
        }
        // The token counts as expired five minutes before its exp claim.
        val expirTime = tokenInfo.payload.exp * 1000 - (60 * 1000 * 5)
        val now = System.currentTimeMillis()
        return now > expirTime
    }


    private val sharedPrefs: AppPreferences get() = prefs as AppPreferences

    /**
     * Built on first use and then shared by all requests; the JSON content negotiation turns
     * setBody objects into JSON and lets body<T>() parse responses into the model types.
     */
    internal val httpClient: HttpClient by lazy {
        HttpClient {
            install(ContentNegotiation) {
                json()
            }
        }
    }

    /**
     * Stores both tokens before the user lookup, so if getUserWithToken throws, the new tokens
     * stay stored while the user id and auth state keep their old values.
     */
    override suspend fun login(accessToken: String, refreshToken: String): SBTUserResponse {
        sharedPrefs.preferences.edit().putString("pref_access_token", accessToken).apply()
        sharedPrefs.preferences.edit().putString("pref_refresh_token", refreshToken).apply()
        // Uses the passed token directly rather than getValidAccessToken, so no expiry check or
        // refresh happens here.
        val user = getUserWithToken(accessToken)
        sharedPrefs.preferences.edit().putString("pref_user_id", user.userId).apply()
        // The state turns LoggedIn only after the user id is stored, which keeps it in line with
        // the startup check on the three stored values.
        mutableAuthState.update { AuthState.LoggedIn(user.userId) }
        return user
    }

    /**
     * Empties the three values in one edit instead of removing them; empty strings fail the
     * startup check, so the next launch starts Anonymous.
     */
    override suspend fun logout() {
        sharedPrefs.preferences.edit().apply {
            putString("pref_access_token", "")
            putString("pref_refresh_token", "")
            putString("pref_user_id", "")
            apply()
        }
        mutableAuthState.update { AuthState.Anonymous }
    }

    /**
     * Exchanges the stored refresh token through authApi.requestToken and stores both returned
     * tokens; it returns the new access token, or an empty string after forcing a logout.
     */
    suspend fun refreshTokens(): String {
        val xAuthToken = loginConfig.currentConfig.loginServiceConfiguration.xAuthToken
        val response =
            kotlin.runCatching {
                authApi.requestToken(
                    sharedPrefs.preferences.getString("pref_refresh_token", null) ?: ""
                )
            }.onFailure { if (it is CancellationException || it is IOException) throw it }.getOrNull()
        if (response == null) {
            // Refresh failed: force a logout and cancel the calling coroutine.
            mutableAuthState.update { AuthState.ForcedLogout }
            // Marks the calling job cancelled, so suspending calls that check for cancellation
            // after this return, such as the request that would carry the token, throw instead of
            // running.
            currentCoroutineContext().cancel(CancellationException("Couldn't refresh tokens"))
            return ""
        }
        sharedPrefs.preferences.edit().putString("pref_access_token", response.accessToken).apply()
        sharedPrefs.preferences.edit().putString("pref_refresh_token", response.refreshToken).apply()
        return response.accessToken
    }

    /**
     * Returns the stored access token, refreshed first when it is within five minutes of expiry,
     * with the whole check running under refreshLock; an empty or undecodable token is returned
     * unchanged.
     */
    suspend fun getValidAccessToken(): String = refreshLock.withLock {
        var accessToken = sharedPrefs.preferences.getString("pref_access_token", null) ?: ""
        if (isTokenExpired(accessToken)) {
            accessToken = refreshTokens()
        }
        accessToken
    }

    override suspend fun getCurrentUser(): SBTUserResponse {
        // Calls the v3 me endpoint with a token that may have just been refreshed.
        val accessToken = getValidAccessToken()
        return httpClient.get {
            url {
                // header here, and contentType and setBody in later methods, resolve to the
                // enclosing request builder, because inside url the URL builder is only the inner
                // receiver.
                header(HttpHeaders.Authorization, "Bearer $accessToken")
                takeFrom(SbtEndpoints.meV3AuthUrl())
            }
        }.body<SBTUserResponse>()
    }

    /**
     * Same request as getCurrentUser, but with a caller-supplied token and no lock, expiry check
     * or refresh; login relies on this to look up the user for freshly issued tokens.
     */
    suspend fun getUserWithToken(token: String): SBTUserResponse {
        return httpClient.request {
            method = HttpMethod.Get
            url {
                header(HttpHeaders.Authorization, "Bearer $token")
                takeFrom(SbtEndpoints.meV3AuthUrl())
            }
        }.body<SBTUserResponse>()
    }

    /**
     * Every call from here on follows one pattern: get a valid token, build the URL with
     * SbtEndpoints, send it with a Bearer header and parse the body into the declared model.
     */
    override suspend fun getProfile(profileId: String): SBTProfileResponse {
        val accessToken = getValidAccessToken()
        return httpClient.get {
            url {
                header(HttpHeaders.Authorization, "Bearer $accessToken")
                takeFrom(
                    SbtEndpoints.mesV2ProfileUrl(
                        profileId
                    )
                )
            }
        }.body<SBTProfileResponse>()
    }

    /**
     * POSTs the request as JSON; the content type is set before setBody so the JSON plugin
     * serializes the object.
     */
    override suspend fun createProfile(profile: SBTCreateProfileRequest): SBTProfileResponse {
        val accessToken = getValidAccessToken()
        return httpClient.request {
            method = HttpMethod.Post
            url {
                header(HttpHeaders.Authorization, "Bearer $accessToken")
                takeFrom(
                    SbtEndpoints.mesV1ProfileCreateUrl()
                )
                contentType(ContentType.Application.Json)
                setBody(profile)
            }
        }.body<SBTProfileResponse>()
    }

    /**
     * Sends PATCH with a JSON body; the response is parsed as a JSON boolean rather than a profile
     * object.
     */
    override suspend fun updateProfile(profileId: String, profile: SBTUpdateProfileRequest): Boolean {
        val accessToken = getValidAccessToken()
        return httpClient.request {
            method = HttpMethod.Patch
            url {
                header(HttpHeaders.Authorization, "Bearer $accessToken")
                takeFrom(
                    SbtEndpoints.mesV1ProfileUpdateUrl(
                        profileId
                    )
                )
                contentType(ContentType.Application.Json)
                setBody(profile)
            }
        }.body<Boolean>()
    }

    /**
     * Sends DELETE with no body and parses the response as a profile.
     */
    override suspend fun deleteProfile(profileId: String): SBTProfileResponse {
        val accessToken = getValidAccessToken()
        return httpClient.request {
            method = HttpMethod.Delete
            url {
                header(HttpHeaders.Authorization, "Bearer $accessToken")
                takeFrom(
                    SbtEndpoints.mesV1ProfileDeleteUrl(
                        profileId
                    )
                )
            }
        }.body<SBTProfileResponse>()
    }

    /**
     * The content-list reads differ only in the SbtEndpoints builder used; any paging or sorting
     * lives in the URL that builder produces.
     */
    override suspend fun getContentList(profileId: String, myListId: String): SBTContentListResponse {
        val accessToken = getValidAccessToken()
        return httpClient.get {
            url {
                header(HttpHeaders.Authorization, "Bearer $accessToken")
                takeFrom(
                    SbtEndpoints.mesv2getContentList(
                        profileId, myListId
                    )
                )
            }
        }.body<SBTContentListResponse>()
    }

    /**
     * page is passed to the URL builder unchanged; no range check happens here.
     */
    override suspend fun getContentListPage(
        profileId: String,
        contentId: String,
        page: Int
    ): SBTContentListResponse {
        val accessToken = getValidAccessToken()
        return httpClient.get {
            url {
                header(HttpHeaders.Authorization, "Bearer $accessToken")
                takeFrom(
                    SbtEndpoints.mesv2getContentListPaginated(
                        profileId, contentId, page
                    )
                )
            }
        }.body<SBTContentListResponse>()
    }

    /**
     * Continue-watching reads come in three URL variants, plain, sorted and filtered by duration,
     * all parsed into SBTContinueWatchingListResponse.
     */
    override suspend fun getContinueWatchingList(
        profileId: String,
        continueWatchingId: String,
        page: Int
    ): SBTContinueWatchingListResponse {
        val accessToken = getValidAccessToken()
        return httpClient.get {
            url {
                header(HttpHeaders.Authorization, "Bearer $accessToken")
                takeFrom(
                    SbtEndpoints.continueWatchingList(
                        profileId,
                        continueWatchingId,
                        page
                    )
                )
            }
        }.body<SBTContinueWatchingListResponse>()
    }

    override suspend fun getContentListSorted(
        profileId: String,
        contentId: String,
        page: Int
    ): SBTContentListResponse {
        val accessToken = getValidAccessToken()
        return httpClient.get {
            url {
                header(HttpHeaders.Authorization, "Bearer $accessToken")
                takeFrom(
                    SbtEndpoints.mesv2getContentListSorted(
                        profileId, contentId, page
                    )
                )
            }
        }.body<SBTContentListResponse>()
    }

    override suspend fun getContinueWatchingSorted(
        profileId: String,
        continueWatchingId: String,
        page: Int
    ): SBTContinueWatchingListResponse {
        val accessToken = getValidAccessToken()
        return httpClient.get {
            url {
                header(HttpHeaders.Authorization, "Bearer $accessToken")
                takeFrom(
                    SbtEndpoints.continueWatchingListSorted(
                        profileId,
                        continueWatchingId,
                        page
                    )
                )
            }
        }.body<SBTContinueWatchingListResponse>()
    }

    override suspend fun getContinueWatchingFiltered(
        profileId: String,
        continueWatchingId: String,
        page: Int
    ): SBTContinueWatchingListResponse {
        val accessToken = getValidAccessToken()
        return httpClient.get {
            url {
                header(HttpHeaders.Authorization, "Bearer $accessToken")
                takeFrom(
                    SbtEndpoints.continueWatchingListFilteredByDuration(
                        profileId,
                        continueWatchingId,
                        page
                    )
                )
            }
        }.body<SBTContinueWatchingListResponse>()
    }


    /**
     * Inserts or updates a continue-watching entry by POSTing the item as JSON to the profile's
     * upsert URL.
     */
    override suspend fun upsertContinueWatching(
        profileId: String,
        item: SBTUpsertContinueWatchingRequest
    ): SBTContinueWatchingItemResponse {
        val accessToken = getValidAccessToken()
        return httpClient.request {
            method = HttpMethod.Post
            url {
                header(HttpHeaders.Authorization, "Bearer $accessToken")
                takeFrom(
                    SbtEndpoints.mesV2UpsertContinueWatchingUrl(
                        profileId
                    )
                )
                contentType(ContentType.Application.Json)
                setBody(item)
            }
        }.body<SBTContinueWatchingItemResponse>()
    }

    /**
     * POSTs the item as JSON and parses the response as SBTMyListContent.
     */
    override suspend fun addToMyList(
        profileId: String,
        item: SBTMyListContentRequest
    ): SBTMyListContent {
        val accessToken = getValidAccessToken()

        return httpClient.request {
            method = HttpMethod.Post
            url {
                header(HttpHeaders.Authorization, "Bearer $accessToken")
                takeFrom(
                    SbtEndpoints.mesv2AddToMyList(
                        profileId
                    )
                )
                contentType(ContentType.Application.Json)
                setBody(item)
            }
        }.body<SBTMyListContent>()
    }

    /**
     * Sends DELETE for the given myListId with no body and parses the response as
     * SBTMyListContent.
     */
    override suspend fun removeFromMyList(
        profileId: String,
        myListId: String
    ): SBTMyListContent {
        val accessToken = getValidAccessToken()
        return httpClient.request {
            method = HttpMethod.Delete
            url {
                header(HttpHeaders.Authorization, "Bearer $accessToken")
                takeFrom(
                    SbtEndpoints.mesv2RemoveFromMyList(
                        profileId, myListId
                    )
                )
            }
        }.body<SBTMyListContent>()
    }

    /**
     * Gets a token the same way as the other calls, so a refresh may happen first, then hands it
     * to authApi.patchResource; stored tokens and auth state are left unchanged.
     */
    override suspend fun revokeSession() {
        val accessToken = getValidAccessToken()
        authApi.patchResource(accessToken)
    }
}
