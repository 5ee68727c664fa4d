package app.content

import app.errors.toFailureResult
import app.model.PagedItems
import java.util.concurrent.CancellationException
import timber.log.Timber
import tv.accedo.elevate.domain.model.Asset

internal suspend fun sbtContentPageFetch(
    repository: AccountRepository,
    type: String,
    consumptionState: String,
    page: Int,
): Result<PagedItems<Asset>> {
    // Read outside the try, so only failures after this line reach toFailureResult.
    val exceptionMapper = repository.exceptionMapper
    return try {
        // The sorted request takes the page, and the same page is passed to the mapper.
        val response = repository.userProfileService
            .getContentListSorted(type, consumptionState, page)
        Result.success(repository.contentItemToAssetMapper.toPagedItems(response, page))
    } catch (e: Throwable) {
        // Cancellation is not logged but still ends in a failure result.
        if (e !is CancellationException) {
            Timber.Forest.c(e)
        }
        toFailureResult(exceptionMapper, e)
    }
}
