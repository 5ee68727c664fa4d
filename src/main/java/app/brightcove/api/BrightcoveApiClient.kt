/*
 * Sends Brightcove requests for the ApiClient interface through one shared Ktor HttpClient. Each
 * override reads the lazily created client and builds its URL with a helper object that is given
 * this instance and, for the path and paged builders, an integer code. It then sends a GET, or a
 * POST for DRM tokens, and decodes the response with body() into the declared return type. Client
 * setup runs on the first request.
 */
package app.brightcove.api

import app.data.repository.ApplicationConfigDataStore
import app.settings.SettingsStore
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import tv.accedo.elevate.data.remote.service.brightcove.model.AudioTrack
import tv.accedo.elevate.data.remote.service.brightcove.model.BCVideo
import tv.accedo.elevate.data.remote.service.brightcove.model.BCVideoList
import tv.accedo.elevate.data.remote.service.brightcove.model.DrmTokenRequestBody
import tv.accedo.elevate.data.remote.service.brightcove.model.DrmTokenResponse
import tv.accedo.elevate.data.remote.service.brightcove.model.MwSearchPayload

/**
 * HTTP client for the Brightcove service: videos, video lists, audio tracks, search results
 * and DRM tokens.
 */
class BrightcoveApiClient(
    val config: ApplicationConfigDataStore,
    val store: SettingsStore,
    val accountId: String,
) : ApiClient {

    var token: String? = null

    /**
     * Built once, on first read, by invoking PolicyFetchAction with this instance and 0; the
     * default lazy mode is synchronized, so concurrent first reads share one instance. A result
     * that is not an HttpClient throws ClassCastException, and any throw leaves the value
     * uninitialized, so the next read retries.
     */
    val client: HttpClient by lazy {
        PolicyFetchAction(this, 0)() as HttpClient
    }

    override suspend fun fetchVideo(id: String): BCVideo {
        val http = client
        // body() takes its target type from the declared return type, here BCVideo.
        return http.get {
            url(PathUrlBuilder(this@BrightcoveApiClient, id, 0))
        }.body()
    }

    override suspend fun fetchVideosByPlaylist(slug: String): BCVideoList {
        val http = client
        return http.get {
            url(PathUrlBuilder(this@BrightcoveApiClient, slug, 3))
        }.body()
    }

    override suspend fun fetchSearchPayload(
        query: String,
        showPage: Int,
        videoPage: Int,
        pageSize: Int,
        profileType: String,
    ): MwSearchPayload {
        val http = client
        return http.get {
            // The page values go in as showPage, pageSize, videoPage, which differs from this
            // method's parameter order.
            url(VideoSearchBlock(query, this@BrightcoveApiClient, showPage, pageSize, videoPage, profileType))
        }.body()
    }

    override suspend fun requestDrmToken(requestBody: DrmTokenRequestBody): DrmTokenResponse {
        val http = client
        // This is the only method that sends a POST instead of a GET.
        return http.post {
            url(AuthRequestBlock(this, requestBody, 2))
        }.body()
    }

    override suspend fun fetchVideoListByRange(categoryId: String, index: Int, size: Int): BCVideoList {
        val http = client
        return http.get {
            url(PagedUrlBuilder(this@BrightcoveApiClient, categoryId, index, size, 3))
        }.body()
    }

    override suspend fun fetchVideoByReference(refId: String): BCVideo {
        val http = client
        return http.get {
            url(PathUrlBuilder(this@BrightcoveApiClient, refId, 2))
        }.body()
    }

    override suspend fun fetchVideoList(id: String, pageSize: Int, pageIndex: Int): BCVideoList {
        val http = client
        return http.get {
            // pageSize is passed before pageIndex here, while the range and category methods pass
            // index before size.
            url(PagedUrlBuilder(this@BrightcoveApiClient, id, pageSize, pageIndex, 0))
        }.body()
    }

    override suspend fun fetchVideoListPage(categoryId: String, index: Int, size: Int): BCVideoList {
        val http = client
        return http.get {
            url(PagedUrlBuilder(this@BrightcoveApiClient, categoryId, index, size, 2))
        }.body()
    }

    override suspend fun fetchAudioTracks(id: String): List<AudioTrack> {
        val http = client
        return http.get {
            // The response must decode as a JSON list to become List<AudioTrack>.
            url(PathUrlBuilder(this@BrightcoveApiClient, id, 1))
        }.body()
    }

    override suspend fun fetchVideosByCategory(categoryId: String, index: Int, size: Int): BCVideoList {
        val http = client
        return http.get {
            url(PagedUrlBuilder(this@BrightcoveApiClient, categoryId, index, size, 1))
        }.body()
    }

        /** Fills the placeholder in [format] with [arg]. */
        fun formatPath(format: String, arg: String): String = String.format(format, arg)
}
