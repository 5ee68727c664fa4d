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
     * Spans all profiles; at most ten rows, newest first.
     */
    @Query("SELECT * from recent_search ORDER BY timestamp DESC LIMIT 10")
    fun observeMostRecentSearches(): Flow<List<RecentSearchEntity?>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addSearchQueryToRecentSearches(searchEntity: RecentSearchEntity)

    @Delete
    suspend fun deleteSearchQueryFromRecentSearches(searchEntity: RecentSearchEntity)

    @Query("DELETE FROM recent_search")
    suspend fun deleteAllRecentSearches()

    @Query("DELETE FROM recent_search WHERE profileId = :profileId")
    suspend fun deleteAllRecentSearchesForProfile(profileId: String)

    @Query("SELECT * from recent_search WHERE profileId = :profileId ORDER BY timestamp DESC LIMIT 10")
    fun observeMostRecentSearchesForProfile(profileId: String): Flow<List<RecentSearchEntity?>>

    /**
     * The CTE picks rows past the ten newest by timestamp; every row whose searchTerm equals one
     * of theirs is then deleted.
     */
    @Query(value = "with ct AS ( SELECT * FROM recent_search ORDER BY recent_search.timestamp DESC LIMIT (SELECT COUNT(*) FROM recent_search) OFFSET 10 ) DELETE FROM recent_search WHERE searchTerm in ( SELECT searchTerm FROM ct )")
    suspend fun deleteOlderItems()
}
