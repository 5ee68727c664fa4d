/*
 * Room access to stored one-time product purchase statuses: a live list of all rows, a bulk upsert
 * and a full wipe.
 */
package tv.accedo.elevate.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

import tv.accedo.elevate.data.local.model.OneTimeProductPurchaseStatus

@Dao
interface OneTimeProductPurchaseStatusDao {
    @Query("SELECT * FROM OneTimeProductPurchaseStatus")
    fun getAll(): Flow<List<OneTimeProductPurchaseStatus>>

    /**
     * Rows with a conflicting key are replaced; an empty list writes nothing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(oneTimeProducts: List<OneTimeProductPurchaseStatus>)

    @Query("DELETE FROM OneTimeProductPurchaseStatus")
    suspend fun deleteAll()
}
