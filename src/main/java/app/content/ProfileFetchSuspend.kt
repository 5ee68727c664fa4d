/*
 * Fetches one profile by id from the user profile service and maps it with the item mapper. The
 * result is a success Result, or the exception mapper's result on any failure.
 */
package app.content

import content.AccountRepository

import java.util.concurrent.CancellationException

import timber.log.Timber

import util.handleError

class ProfileFetchSuspend(
    private val repository: AccountRepository,
    private val profileId: String,
) {
    suspend operator fun invoke() = runCatching {
        Result.success(repository.userProfileService.getProfile(profileId).let(repository.itemMapper::mapProfile))
    }.getOrElse { throwable ->
        // Every failure is mapped, cancellation is just not logged.
        if (throwable !is CancellationException) {
            Timber.e(throwable)
        }
        repository.exceptionMapper.handleError(throwable)
    }
}
