/*
 * Groups search results into shows and videos, each with its own more-results flag and total
 * count.
 */
package tv.accedo.elevate.data.remote.service.brightcove.model

data class MwSearchPayload(
    val shows: List<BCVideo> = emptyList(),
    val videos: List<BCVideo> = emptyList(),
    val hasMoreShows: Boolean = false,
    val hasMoreVideos: Boolean = false,
    val totalShows: Int = 0,
    val totalVideos: Int = 0
)
