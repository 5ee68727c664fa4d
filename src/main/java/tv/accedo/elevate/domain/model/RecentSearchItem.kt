/*
 * One saved search query with its last-search time and profile.
 */
package tv.accedo.elevate.domain.model

data class RecentSearchItem(
    val id: Int = 0,
    val searchQuery: String,
    val lastSearchedAt: Long,
    val profileId: String
)
