/*
 * Room access to the recent-searches table. Searches are upserted, and deleteOlderItems trims the
 * table to the five newest entries across all profiles, the same cap the observe queries read.
 * Per-profile lists come from observeMostRecentSearchesForProfile.
 */
package tv.accedo.elevate.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

import tv.accedo.elevate.data.local.model.RecentSearchEntity

@Dao
interface RecentSearchDao {

    /**
     * Spans all profiles; at most five rows, newest first.
     */
    @Query("Select * from `recent-searches` order by lastSearchedAt desc limit 5")
    fun observeMostRecentSearches(): Flow<List<RecentSearchEntity>>

    /**
     * A row whose key conflicts is overwritten with the new values, including lastSearchedAt.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addSearchQueryToRecentSearches(searchEntity: RecentSearchEntity)

    /**
     * Removes the row matching the entity's primary key.
     */
    @Delete
    suspend fun deleteSearchQueryFromRecentSearches(searchEntity: RecentSearchEntity)

    @Query("Delete from `recent-searches`")
    suspend fun deleteAllRecentSearches()

    @Query("Delete from `recent-searches` where profileId = :profileId")
    suspend fun deleteAllRecentSearchesForProfile(profileId: String)

    /**
     * Example: seven rows for the profile yield the five with the largest lastSearchedAt.
     */
    @Query("Select * from `recent-searches` where profileId = :profileId order by lastSearchedAt desc limit 5")
    fun observeMostRecentSearchesForProfile(profileId: String): Flow<List<RecentSearchEntity>>

    /**
     * Keeps the five newest rows by lastSearchedAt across all profiles; every other row is
     * deleted.
     */
    @Query(value = "Delete from `recent-searches` where id NOT IN (Select id from `recent-searches` order by lastSearchedAt desc limit 5)")
    suspend fun deleteOlderItems()
}
