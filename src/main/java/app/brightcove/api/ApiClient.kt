/*
 * Declares the suspending middleware calls for video metadata, playlists, category pages, search,
 * DRM tokens and audio tracks. They return Brightcove-shaped models (BCVideo, BCVideoList,
 * MwSearchPayload), the list and search payloads having the descriptors that
 * app.brightcove.serializer.PlayerAdapter builds.
 */
package app.brightcove.api

import tv.accedo.elevate.data.remote.service.brightcove.model.AudioTrack
import tv.accedo.elevate.data.remote.service.brightcove.model.BCVideo
import tv.accedo.elevate.data.remote.service.brightcove.model.BCVideoList
import tv.accedo.elevate.data.remote.service.brightcove.model.DrmTokenRequestBody
import tv.accedo.elevate.data.remote.service.brightcove.model.DrmTokenResponse
import tv.accedo.elevate.data.remote.service.brightcove.model.MwSearchPayload

/** The app's middleware API (implemented by [BrightcoveApiClient]). */
interface ApiClient {
    suspend fun fetchVideo(id: String): BCVideo
    suspend fun fetchVideosByPlaylist(slug: String): BCVideoList
    /**
     * Shows and videos are paged separately (showPage, videoPage) with one pageSize; the payload
     * carries hasMore and total values for each list.
     */
    suspend fun fetchSearchPayload(query: String, showPage: Int, videoPage: Int, pageSize: Int, profileType: String): MwSearchPayload
    suspend fun requestDrmToken(requestBody: DrmTokenRequestBody): DrmTokenResponse
    suspend fun fetchVideoListByRange(categoryId: String, index: Int, size: Int): BCVideoList
    /**
     * Looks a video up by its reference id rather than its video id.
     */
    suspend fun fetchVideoByReference(refId: String): BCVideo
    suspend fun fetchVideoList(id: String, pageSize: Int, pageIndex: Int): BCVideoList
    suspend fun fetchVideoListPage(categoryId: String, index: Int, size: Int): BCVideoList
    suspend fun fetchAudioTracks(id: String): List<AudioTrack>
    suspend fun fetchVideosByCategory(categoryId: String, index: Int, size: Int): BCVideoList
}
