/*
 * Search results with titles and videos paged separately, each with its own page number,
 * more-results flag and total.
 */
package tv.accedo.elevate.domain.model

data class SearchResults(
    val titles: List<Asset>,
    val videos: List<Asset>,
    val titlesPageNumber: Int,
    val videosPageNumber: Int,
    val hasMoreTitles: Boolean,
    val hasMoreVideos: Boolean,
    val totalTitles: Int,
    val totalVideos: Int
)
