package app.content

import java.util.concurrent.CancellationException

import timber.log.Timber

import util.handleError

class ContinueWatchingByIdFetchSuspend(
    private val repository: ContinueWatchingRepository,
    private val accountId: String,
    private val contentId: String,
    private val size: Int
) {
    suspend operator fun invoke() = runCatching {
        // This filters by contentId instead of profileId; the same size goes to both calls.
        repository.userProfileService.getContinueWatchingFiltered(accountId, contentId, size).let {
            Result.success(repository.toContinueWatchingPage(it, size))
        }
    }.getOrElse { throwable ->
        if (throwable !is CancellationException) {
            Timber.c(throwable)
        }
        repository.exceptionMapper.handleError(throwable)
    }
}
