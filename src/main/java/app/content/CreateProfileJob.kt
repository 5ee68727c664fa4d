/*
 * Creates a user profile by copying the profile's image, name, parental lock and type into a
 * create request, sending it through the user profile service and mapping the reply with the item
 * mapper; errors come back as a failure result.
 */
package app.content

import content.AccountRepository

import app.common.toFailure
import java.util.concurrent.CancellationException
import timber.log.Timber
import tv.accedo.elevate.data.remote.service.brightcove.model.SBTCreateProfileRequest
import tv.accedo.elevate.domain.model.account.Profile

/**
 * Create new user profile.
 *
 */
class CreateProfileJob(
    private val repository: AccountRepository,
    private val profile: Profile
) {

    /**
     * @return Suspended result of create profile operation.
     */
    suspend operator fun invoke(): Result<Profile> {
        return try {
            val profileResponse = repository.userProfileService.createProfile(
                SBTCreateProfileRequest(
                    imageId = profile.imageId,
                    name = profile.name,
                    parentalLock = profile.parentalLock,
                    profileType = profile.profileType.stringVal
                )
            )
            // The result is built from the service reply, so it can differ from the profile passed
            // in.
            Result.success(repository.itemMapper.mapProfile(profileResponse))
        } catch (e: Throwable) {
            if (e !is CancellationException) {
                Timber.e(e)
            }
            repository.exceptionMapper.toFailure(e)
        }
    }
}
