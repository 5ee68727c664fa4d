/*
 * Records one search query per profile with its last-searched time.
 */
package tv.accedo.elevate.data.local.model

data class RecentSearchEntity(
    val id: Int = 0,

    val searchQuery: String,

    val lastSearchedAt: Long,

    val profileId: String,
)
