package repository

import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.account.User

/** The local mirror of the signed-in user and their profiles, as the profile flows use it. */
interface ProfileDao2 {
    /** The stored signed-in user with their profiles. */
    suspend fun getUser(): Result<User>

    suspend fun saveUser(user: User): Result<Boolean>

    /** Stores a profile the service has just created or switched to. */
    suspend fun saveProfile(profile: Profile): Result<Boolean>

    /** Stores an edited profile (name, avatar). */
    suspend fun storeProfile(profile: Profile): Result<Boolean>

    suspend fun deleteProfile(profileId: String): Result<Boolean>

    /** Drops the stored user and every profile. */
    suspend fun clearProfiles(): Result<Boolean>
}
