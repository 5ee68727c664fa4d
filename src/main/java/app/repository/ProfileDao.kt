package app.repository

import tv.accedo.elevate.domain.model.account.Profile

/** The local mirror of the user's profiles, looked up by profile id. */
interface ProfileDao {
    suspend fun getProfile(profileId: String): Result<Profile>
}
