/*
 * Declares the catalogue calls: channels, single assets, EPG and VOD pages, seasons, episodes,
 * search and a DRM token. Every member except getPageSize suspends and returns a Result, so
 * callers branch on success or failure of the returned value. The paged calls take a page number
 * and a page size and answer PagedItems.
 */
package app.data.repository

import app.model.PagedItems
import tv.accedo.elevate.domain.model.Asset
import tv.accedo.elevate.domain.model.Channel
import tv.accedo.elevate.domain.model.DrmToken
import tv.accedo.elevate.domain.model.MediaAsset
import tv.accedo.elevate.domain.model.Movie
import tv.accedo.elevate.domain.model.SearchResults
import tv.accedo.elevate.domain.model.Season
import tv.accedo.elevate.domain.model.Show

/** Catalogue source over the middleware and Brightcove APIs (implemented by ChannelRepositoryImpl). */
interface AccountApi {
    suspend fun getChannels(): Result<List<Channel>>
    suspend fun getVideoAsset(videoAssetId: String): Result<Asset>
    suspend fun getEpgPage(videoAssetId: String, page: Int, pageSize: Int): Result<PagedItems<Asset>>
    /**
     * Unlike the paged calls, this one takes start and end offsets, a time-zone offset and a
     * duration string, and answers SearchResults rather than PagedItems.
     */
    suspend fun getEpgSchedule(videoAssetId: String, startOffset: Int, endOffset: Int, timeZoneOffset: Int, timeRangeDuration: String): Result<SearchResults>
    suspend fun getVodPage(videoAssetId: String, page: Int, pageSize: Int): Result<PagedItems<Asset>>
    suspend fun getSeasonPage(seasonId: String, page: Int, pageSize: Int): Result<PagedItems<Asset>>
    suspend fun getVideoById(videoId: String): Result<Movie>
    suspend fun getChannelAssetById(channelId: String): Result<Show>
    suspend fun getEpisodesPage(videoQuery: String, page: Int, pageSize: Int): Result<PagedItems<MediaAsset>>
    suspend fun getSearchResults(query: String, page: Int, pageSize: Int): Result<PagedItems<MediaAsset>>
    suspend fun getSeasonById(seasonId: String): Result<List<Season>>
    /**
     * The only member that neither suspends nor returns a Result, so it can be read outside a
     * coroutine.
     */
    fun getPageSize(): Int
    suspend fun getStreamUrl(contentProviderId: String, userProviderId: String, prePlayAssets: String): Result<DrmToken>
}
