/*
 * Writes recent searches through a fresh in-memory data source and reads each profile's list with
 * first(), which takes the flow's current snapshot. The tests check ordering by lastSearchedAt,
 * separation by profile, clearing per profile and a shared limit on how many searches are kept.
 */
package tv.accedo.elevate.data.local

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.accedo.elevate.domain.model.RecentSearchItem

@RunWith(RobolectricTestRunner::class)
class RecentSearchesTest {

    @Test
    fun recentSearchesAreKeptPerProfileNewestFirstAndClearedPerProfile() = runBlocking {
        val source = inMemoryLocalDataSource()
        source.addSearchQueryToRecentSearches(RecentSearchItem(searchQuery = "novela", lastSearchedAt = 1, profileId = "kid"))
        source.addSearchQueryToRecentSearches(RecentSearchItem(searchQuery = "jornal", lastSearchedAt = 2, profileId = "adult"))
        source.addSearchQueryToRecentSearches(RecentSearchItem(searchQuery = "desenho", lastSearchedAt = 3, profileId = "kid"))

        // Newest first by lastSearchedAt: for kid, desenho at 3 comes before novela at 1, and
        // jornal belongs only to adult.
        assertEquals(listOf("desenho", "novela"), source.observeRecentSearchesForProfile("kid").first().map { it.searchQuery })
        assertEquals(listOf("jornal"), source.observeRecentSearchesForProfile("adult").first().map { it.searchQuery })

        // Clearing kid leaves adult's one search in place.
        source.clearRecentSearchesForProfile("kid")
        assertEquals(emptyList<RecentSearchItem>(), source.observeRecentSearchesForProfile("kid").first())
        assertEquals(1, source.observeRecentSearchesForProfile("adult").first().size)
    }

    @Test
    fun onlyTheFiveNewestSearchesAreKeptAcrossProfiles() = runBlocking {
        val source = inMemoryLocalDataSource()
        // Seven searches with times 1 to 7; even times go to profile a and odd ones to b.
        for (i in 1..7) {
            source.addSearchQueryToRecentSearches(RecentSearchItem(searchQuery = "q$i", lastSearchedAt = i.toLong(), profileId = if (i % 2 == 0) "a" else "b"))
        }
        // With a limit of five across all profiles, q1 and q2, the two oldest, are dropped. That
        // leaves q6 and q4 for a, and q7, q5 and q3 for b.
        assertEquals(listOf("q6", "q4"), source.observeRecentSearchesForProfile("a").first().map { it.searchQuery })
        assertEquals(listOf("q7", "q5", "q3"), source.observeRecentSearchesForProfile("b").first().map { it.searchQuery })
    }
}
