/*
 * Requests a token with POST and updates a profile with PATCH through one client, which
 * SsoFetchThunk kind 0 builds lazily on first use. Each call sets its URL through an
 * SbtRequestConfigurator, and the two calls pass their arguments in a different order.
 */
package app.brightcove.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.patch
import io.ktor.client.request.post
import app.data.repository.ApplicationConfigDataStore
import app.settings.SettingsStore
import tv.accedo.elevate.data.remote.service.brightcove.model.SBTTokenResponse

class SbtRequestClient(
    @JvmField val apiService: ApplicationConfigDataStore,
    @JvmField val tokenStore: SettingsStore
) : AuthApi {

    @JvmField
    val httpClient = lazy(SsoFetchThunk(this, 0))


    override suspend fun requestToken(username: String): SBTTokenResponse {
        return (httpClient.value as HttpClient).post {
            url(SbtRequestConfigurator(this, this@SbtRequestClient, username))
        }
            .body()
    }

    override suspend fun patchResource(profileId: String) {
        (httpClient.value as HttpClient).patch {
            // The PATCH response body is read as Unit and discarded, so only a thrown exception
            // signals failure.
            url(SbtRequestConfigurator(this, profileId, this@SbtRequestClient))
        }
            .body<Unit>()
    }

}
