/*
 * Checks per-profile recent searches over in-memory Room databases. Rows are written straight
 * through the data source with add and read back through the ScreenHolder, built from
 * SearchUseCases and a session whose preferences report the profile in active. Changing active
 * between reads changes which profile recentSearches and clearSearchHistory work on. Each test
 * gets its own databases, since JUnit creates a fresh instance per test.
 */
package usecase

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.screen.ScreenHolder
import domain.SearchUseCases
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.SessionManager
import tv.accedo.elevate.data.local.LocalDatabase
import tv.accedo.elevate.data.local.dao.OneTimePurchasesDatabase
import tv.accedo.elevate.data.local.dao.SubscriptionPurchasesDatabase
import tv.accedo.elevate.data.local.datasource.LocalDataSourceImpl
import tv.accedo.elevate.data.local.mapper.LocalAssetMapper
import tv.accedo.elevate.data.local.mapper.RecentSearchEntityMapper
import tv.accedo.elevate.domain.model.ProfilePreferences
import tv.accedo.elevate.domain.model.RecentSearchItem

@RunWith(RobolectricTestRunner::class)
class RecentSearchesUseCaseTest {
    private var active = "p1"
    /**
     * preferences() reads active on each call, so switching profiles takes effect on the next
     * query.
     */
    private val session = object : SessionManager {
        override suspend fun preferences() = ProfilePreferences(active, false, "", "")
    }
    private val useCase = ScreenHolder(SearchUseCases(localDataSource()), session, 2)

    private fun localDataSource(): LocalDataSourceImpl {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Each call makes a separate in-memory database. allowMainThreadQueries is needed because
        // Robolectric runs the test, and its runBlocking calls, on the main thread.
        fun <T : androidx.room.RoomDatabase> db(c: Class<T>) = Room.inMemoryDatabaseBuilder(context, c).allowMainThreadQueries().build()
        val local = db(LocalDatabase::class.java)
        return LocalDataSourceImpl(
            db(OneTimePurchasesDatabase::class.java).oneTimeProductStatusDao(),
            db(SubscriptionPurchasesDatabase::class.java).subscriptionStatusDao(),
            local.assetDao(), LocalAssetMapper(), local.recentSearchDao(), RecentSearchEntityMapper()
        )
    }

    /**
     * Writes through the data source directly, so the stored timestamp is exactly at.
     */
    private fun add(query: String, at: Long, profile: String) = runBlocking {
        useCase.repository.dataSource.addSearchQueryToRecentSearches(RecentSearchItem(searchQuery = query, lastSearchedAt = at, profileId = profile))
    }

    /**
     * Reads only the first value the flow emits.
     */
    private fun queries() = runBlocking { useCase.recentSearches().first().map { it.searchQuery } }

    @Test
    fun activeProfileSeesItsNewestFiveSearchesAndTheStoreKeepsFiveInAll() {
        (1..6L).forEach { add("q$it", it, "p1") }
        assertEquals(listOf("q6", "q5", "q4", "q3", "q2"), queries())
        // The store keeps the five newest rows over all profiles, so p2's search pushes out q2.
        add("other", 7, "p2")
        assertEquals(listOf("q6", "q5", "q4", "q3"), queries())
        active = "p2"
        assertEquals(listOf("other"), queries())
    }

    @Test
    fun clearingHistoryRemovesOnlyTheActiveProfilesSearches() {
        // The two rows belong to different profiles, so the clear below must tell them apart.
        add("mine", 1, "p1")
        add("theirs", 2, "p2")
        runBlocking { useCase.clearSearchHistory() }
        assertEquals(emptyList<String>(), queries())
        active = "p2"
        assertEquals(listOf("theirs"), queries())
    }
}
