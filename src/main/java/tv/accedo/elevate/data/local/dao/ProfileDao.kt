/*
 * Room access to single rows of the sbt-profiles table, looked up, upserted or removed by profile
 * id.
 */
package tv.accedo.elevate.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import tv.accedo.elevate.data.local.model.ProfileEntity

@Dao
interface ProfileDao {
    /**
     * Exact match on the id; null when nothing matches.
     */
    @Query("Select * from `sbt-profiles` where id=:profileId")
    suspend fun getProfile(profileId: String): ProfileEntity?

    @Query("Delete from `sbt-profiles` where id=:profileId")
    suspend fun deleteProfileById(profileId: String)

    /**
     * A row whose key conflicts is deleted and replaced by this entity.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(profileEntity: ProfileEntity)

    /**
     * Matches the entity by primary key; other field values are ignored, and no match deletes
     * nothing.
     */
    @Delete
    suspend fun deleteProfile(profileEntity: ProfileEntity)
}
