/*
 * Fetches the videos of one Brightcove playlist with a paged GET. The HTTP client is built lazily
 * by ConfigLoadTask kind 0, and building it also fills applicationConfiguration, baseUrl and
 * policyKey. fetchVideos reads httpClient.value before it builds the URL, so those fields are set
 * by the time the URL uses them.
 */
package app.brightcove.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.path
import app.data.repository.ApplicationConfigDataStore
import app.settings.SettingsStore
import tv.accedo.elevate.data.remote.service.brightcove.model.BCVideoList
import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration

class BcVideoListFetcher(
    @JvmField val apiService: ApplicationConfigDataStore,
    @JvmField val tokenStore: SettingsStore
) : BrightcoveApi {
    /**
     * These lateinit fields stay unset until httpClient is first read. Reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var applicationConfiguration: ApplicationConfiguration
    lateinit var baseUrl: String
    lateinit var policyKey: String

    @JvmField
    val httpClient = lazy(ConfigLoadTask(this, 0))

    override suspend fun fetchVideos(videoIds: String, limit: Int, offset: Int): BCVideoList {
        return (httpClient.value as HttpClient).get {
            url {
                path(
                    "v1", "accounts", applicationConfiguration.bcAccountId, "videos"
                )
                parameters.append(
                    "limit", "$limit"
                )
                parameters.append(
                    "offset", "$offset"
                )
                // The whole videoIds string goes into a single playlist_id parameter and is not
                // split into ids.
                parameters.append("playlist_id", videoIds)
            }
        }
            .body()
    }
}
