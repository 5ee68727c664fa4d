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
     * LIKE compares ASCII case-insensitively and treats % and _ in profileId as wildcards; null
     * when nothing matches.
     */
    @Query("SELECT * FROM sbt_user_profiles WHERE profileId LIKE :profileId LIMIT 1")
    suspend fun getProfile(profileId: String): ProfileEntity?

    @Query("DELETE FROM sbt_user_profiles WHERE profileId LIKE :profileId")
    suspend fun deleteProfileById(profileId: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(profileEntity: ProfileEntity)

    @Delete
    suspend fun deleteProfile(profileEntity: ProfileEntity)
}
