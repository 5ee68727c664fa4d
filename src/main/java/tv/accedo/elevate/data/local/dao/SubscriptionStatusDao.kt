/*
 * Room access to the subscriptions table: observe all rows as a Flow, upsert a batch, or clear it.
 */
package tv.accedo.elevate.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

import tv.accedo.elevate.data.local.model.SubscriptionStatus

@Dao
interface SubscriptionStatusDao {
    @Query("SELECT * FROM subscriptions")
    fun getAll(): Flow<List<SubscriptionStatus>>

    /**
     * Conflicting rows are replaced, and the whole list is inserted in one transaction.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(subscriptions: List<SubscriptionStatus>)

    @Query("DELETE FROM subscriptions")
    suspend fun deleteAll()
}
