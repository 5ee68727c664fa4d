/*
 * Fetches the current user from the user profile service and maps it with the item mapper.
 * Failures other than cancellation are logged, and every failure goes to the exception mapper.
 */
package app.content

import content.AccountRepository

import java.util.concurrent.CancellationException

import timber.log.Timber

import util.handleError

/** Fetches the current user's information. */
class UserFetchSuspend(
    private val repository: AccountRepository,
) {
    suspend operator fun invoke() = runCatching {
        Result.success(repository.userProfileService.getCurrentUser().let(repository.itemMapper::mapUser))
    }.getOrElse { throwable ->
        if (throwable !is CancellationException) {
            Timber.e(throwable)
        }
        repository.exceptionMapper.handleError(throwable)
    }
}
