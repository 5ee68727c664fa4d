/*
 * Declares storage operations for users and their profiles; each suspend call wraps its outcome or
 * failure in a Result, while observeUsers streams the user list as a Flow.
 */
package app.data.repository

import kotlinx.coroutines.flow.Flow

import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.account.User

interface UserProfileRepository {
    suspend fun createProfile(parentUserId: String, profile: Profile): Result<Boolean>

    suspend fun createUser(user: User): Result<Boolean>

    /**
     * Unlike createProfile and updateProfile, deletion takes only the profile's id, with no user
     * id.
     */
    suspend fun deleteProfile(profileId: String): Result<Boolean>

    suspend fun deleteUser(userId: String): Result<Boolean>

    suspend fun getProfile(userId: String, profileId: String): Result<Profile>

    suspend fun getUser(userId: String): Result<User>

    fun observeUsers(): Flow<List<User>>

    suspend fun updateProfile(parentUserId: String, profile: Profile): Result<Boolean>
}
