/*
 * Loads one page of continue-watching items for an account, filtered by contentId, and converts
 * the response with the repository's mapper using size as the page size.
 */
package app.content

import content.AccountRepository
import content.toContinueWatchingPage

import java.util.concurrent.CancellationException

import timber.log.Timber

import util.handleError

class ContinueWatchingByIdFetchSuspend(
    private val repository: AccountRepository,
    private val accountId: String,
    private val contentId: String,
    private val size: Int
) {
    suspend operator fun invoke() = runCatching {
        repository.userProfileService.getContinueWatchingFiltered(accountId, contentId, size).let {
            Result.success(it.toContinueWatchingPage(repository.continueWatchingMapper, size))
        }
    }.getOrElse { throwable ->
        if (throwable !is CancellationException) {
            Timber.e(throwable)
        }
        // Reached for every caught throwable, cancellation included, and its return value becomes
        // the result of invoke.
        repository.exceptionMapper.handleError(throwable)
    }
}
