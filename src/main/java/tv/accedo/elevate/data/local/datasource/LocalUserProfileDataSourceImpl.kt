/*
 * Stores users and their profiles locally through two DAOs, using a mapper to convert between
 * domain models and stored entities. Every suspend operation wraps its DAO calls in runCatching,
 * so any thrown exception comes back as a failed Result, and success is reported as true. Reads
 * treat a missing row as a failure by forcing it non-null with !!. createUser writes the user row
 * first, then deletes stored profiles that are no longer listed, then upserts each current
 * profile. observeUsers exposes a Flow that is mapped to domain users on every emission.
 */
package tv.accedo.elevate.data.local.datasource

import app.data.repository.UserProfileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tv.accedo.elevate.data.local.dao.ProfileDao
import tv.accedo.elevate.data.local.dao.UserDao
import tv.accedo.elevate.data.local.mapper.UserProfileEntityMapper
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.account.User

class LocalUserProfileDataSourceImpl(
    private val userDao: UserDao,
    private val profileDao: ProfileDao,
    private val userProfileEntityMapper: UserProfileEntityMapper
) : UserProfileRepository, app.repository.ProfileDao {

    // Deletes stored profiles of the user that are no longer part of the given user.
    private suspend fun removeLeftOverProfiles(user: User) {
        // If no stored user is found, the safe calls skip the loop and nothing is deleted.
        val userEntity = userDao.getUser(user.userId)
        // These ids are the ones kept: with stored profiles a, b and c and an incoming user
        // listing a and c, only b is deleted.
        val idsToRemove = user.profiles.map { it.id }
        userEntity?.profiles?.forEach {
            if (!idsToRemove.contains(it.id)) {
                profileDao.deleteProfileById(it.id)
            }
        }
    }

    override suspend fun createProfile(parentUserId: String, profile: Profile): Result<Boolean> =
        runCatching {
            // Uses the same upsert path as updateProfile; the DAO's return value is discarded.
            val profileEntity = userProfileEntityMapper.mapProfileToEntity(parentUserId, profile)
            profileDao.insertOrUpdate(profileEntity)
        }.mapCatching { true }

    override suspend fun createUser(user: User): Result<Boolean> =
        runCatching {
            val userEntity = userProfileEntityMapper.mapUserToEntity(user)
            userDao.insertOrUpdate(userEntity)
            // Runs before the incoming profiles are upserted, and compares the stored profiles
            // against the incoming list.
            removeLeftOverProfiles(user)
            // There is no rollback here: if one upsert throws, earlier writes stay in place and
            // the Result is a failure.
            user.profiles.forEach { profile ->
                val profileEntity = userProfileEntityMapper.mapProfileToEntity(user.userId, profile)
                profileDao.insertOrUpdate(profileEntity)
            }
        }.mapCatching { true }

    override suspend fun deleteProfile(profileId: String): Result<Boolean> =
        runCatching {
            profileDao.deleteProfileById(profileId)
        }.mapCatching { true }

    override suspend fun deleteUser(userId: String): Result<Boolean> =
        runCatching {
            // A missing user throws here, so the Result fails before anything is deleted.
            userDao.getUser(userId)!!
        }.mapCatching { user ->
            user.profiles.forEach { profileDao.deleteProfile(it) }
            userDao.deleteUser(user.userEntity)
        }.mapCatching { true }

    override suspend fun getProfile(userId: String, profileId: String): Result<Profile> =
        runCatching {
            // The caller's userId is used as given and is not checked against the stored
            // parentUserId.
            profileDao.getProfile(profileId)!!
        }.mapCatching { profileEntity ->
            userProfileEntityMapper.getProfileFromEntity(userId, profileEntity)
        }

    // The owning user's id is read from the stored profile itself.
    override suspend fun getProfile(profileId: String): Result<Profile> =
        runCatching {
            profileDao.getProfile(profileId)!!
        }.mapCatching { profileEntity ->
            userProfileEntityMapper.getProfileFromEntity(profileEntity.parentUserId, profileEntity)
        }

    override suspend fun getUser(userId: String): Result<User> =
        runCatching {
            userDao.getUser(userId)!!
        }.mapCatching { userEntity ->
            userProfileEntityMapper.getUserFromEntity(userEntity)
        }

    override fun observeUsers(): Flow<List<User>> =
        userDao.observeUsers().map { userList -> userList.map { userProfileEntityMapper.getUserFromEntity(it) } }

    override suspend fun updateProfile(parentUserId: String, profile: Profile): Result<Boolean> =
        runCatching {
            val profileEntity = userProfileEntityMapper.mapProfileToEntity(parentUserId, profile)
            profileDao.insertOrUpdate(profileEntity)
        }.mapCatching { true }
}
