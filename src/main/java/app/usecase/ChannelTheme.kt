package app.usecase

import app.data.repository.UserProfileRepository
import app.settings2.AppPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import repository.ProfileDao2
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.account.User

/**
 * A use-case carrier over one or two repositories (user profiles, preferences, session, products,
 * content); the DI graph builds one per use, the callers read the repositories they expect.
 * Built over the local user-profile store and the signed-in user's preferences (as
 * AppComponent.createUserProfileRepository does), it is the profile flows' ProfileDao2.
 */
class ChannelTheme @JvmOverloads constructor(@JvmField val repository: Any?, @JvmField val secondRepository: Any? = null) : ProfileDao2 {
    private val local get() = repository as UserProfileRepository
    private val userId get() = (secondRepository as AppPreferences).getUserId()

    override suspend fun getUser(): Result<User> = local.getUser(userId)
    override suspend fun saveUser(user: User): Result<Boolean> = local.createUser(user)
    override suspend fun saveProfile(profile: Profile): Result<Boolean> = local.createProfile(userId, profile)
    override suspend fun storeProfile(profile: Profile): Result<Boolean> = local.updateProfile(userId, profile)
    override suspend fun deleteProfile(profileId: String): Result<Boolean> = local.deleteProfile(profileId)
    override suspend fun clearProfiles(): Result<Boolean> = local.deleteUser(userId)

    /** The stored user with this id, again after each change to the store; null while none is stored. */
    fun observeUser(userId: String): Flow<User?> = local.observeUsers().map { users -> users.firstOrNull { it.userId == userId } }

    /** The repository this carrier was built over, read as a flow by the callers that expect one. */
    val flow: Flow<*> get() = repository as Flow<*>

    /** The signed-in user as stored, again after each change to the store. */
    fun observeStoredUser(): Flow<User?> = observeUser(userId)
}
