package app.brightcove.api

import tv.accedo.elevate.data.remote.service.brightcove.model.BCVideoList

/** The Brightcove Playback API (implemented by [BcVideoListFetcher]). */
interface BrightcoveApi {
    suspend fun fetchVideos(videoIds: String, limit: Int, offset: Int): BCVideoList
}
