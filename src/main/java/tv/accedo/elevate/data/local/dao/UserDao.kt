/*
 * Room access to sbt-user rows, each read together with its related profiles as
 * UserEntityWithProfiles.
 */
package tv.accedo.elevate.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import kotlinx.coroutines.flow.Flow

import tv.accedo.elevate.data.local.model.UserEntity
import tv.accedo.elevate.data.local.model.UserEntityWithProfiles

@Dao
interface UserDao {
    /**
     * Transaction makes the user query and the profile relation query read one consistent
     * snapshot.
     */
    @Transaction
    @Query("Select * from `sbt-user`")
    fun observeUsers(): Flow<List<UserEntityWithProfiles>>

    /**
     * Null when no user has this id.
     */
    @Transaction
    @Query("Select * from `sbt-user` where userId=:userId")
    suspend fun getUser(userId: String): UserEntityWithProfiles?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(userEntity: UserEntity)

    /**
     * Deletes the row matching the entity's primary key.
     */
    @Delete
    suspend fun deleteUser(user: UserEntity)
}
