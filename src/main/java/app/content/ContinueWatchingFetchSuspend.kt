/*
 * Loads the continue-watching list for one profile of an account, capped at size items, and
 * converts it into a page with the repository mapper.
 */
package app.content

import content.AccountRepository
import content.toContinueWatchingPage

import java.util.concurrent.CancellationException

import timber.log.Timber

import util.handleError

class ContinueWatchingFetchSuspend(
    private val repository: AccountRepository,
    private val accountId: String,
    private val profileId: String,
    private val size: Int,
) {
    suspend operator fun invoke() =
        runCatching {
            repository.userProfileService.getContinueWatchingList(accountId, profileId, size).let {
                Result.success(it.toContinueWatchingPage(repository.continueWatchingMapper, size))
            }
        }.getOrElse { throwable ->
            if (throwable !is CancellationException) {
                Timber.e(throwable)
            }
            repository.exceptionMapper.handleError(throwable)
        }
}
