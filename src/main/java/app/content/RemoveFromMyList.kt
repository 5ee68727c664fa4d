/*
 * Deletes a profile through the profile service and reports true if no exception was thrown.
 * Otherwise it follows the same logging and failure mapping.
 */
package app.content

import content.AccountRepository

import common.asFailure
import java.util.concurrent.CancellationException
import timber.log.Timber

suspend fun AccountRepository.removeFromMyList(profileId: String): Result<Boolean> = runCatching {
    userProfileService.deleteProfile(profileId)
    true
}.fold(
    onSuccess = { Result.success(it) },
    onFailure = {
        if (it !is CancellationException) Timber.e(it)
        exceptionMapper.asFailure(it)
    },
)
