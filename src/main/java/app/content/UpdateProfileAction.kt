/*
 * Sends a profile update, then fetches the same profile by id, so the returned value reflects what
 * the server stored rather than the local input. The fetched value is mapped back through the
 * owner's itemMapper, and any throwable becomes a failure from the owner's exceptionMapper.
 */
package app.content

import content.AccountRepository

import app.common.toFailure
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import tv.accedo.elevate.domain.model.account.Profile

/**
 * Update current user profile, then read it back from the server.
 */

internal class UpdateProfileAction(
    private val owner: AccountRepository,
    private val profile: Profile,
) : suspend (CoroutineScope) -> Result<Profile> {

    override suspend fun invoke(scope: CoroutineScope): Result<Profile> {
        val exceptionMapper = owner.exceptionMapper
        return try {
            val id = profile.id
            val updateRequest = owner.itemMapper.toUpdateRequest(profile)
            owner.userProfileService.updateProfile(id, updateRequest)

            // This read-back only runs if updateProfile returned without throwing, and it uses the
            // same id that was sent.
            val updated = owner.userProfileService.getProfile(id)
            Result.success(with(owner.itemMapper) { updated.toProfile() })
        } catch (e: Throwable) {
            if (e !is CancellationException) {
                Timber.e(e)
            }
            exceptionMapper.toFailure(e)
        }
    }
}
