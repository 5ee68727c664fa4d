package app.content

import app.errors.toFailureResult
import app.model.PagedItems
import java.util.concurrent.CancellationException
import timber.log.Timber
import tv.accedo.elevate.domain.model.Asset

internal suspend fun sbtContentFetch(
    repository: AccountRepository,
    type: String,
    consumptionState: String,
): Result<PagedItems<Asset>> {
    // Read outside the try, so only failures after this line reach toFailureResult.
    val exceptionMapper = repository.exceptionMapper
    return try {
        val response = repository.userProfileService
            .getContentList(type, consumptionState)
        // This request takes no page, so the result is always tagged as page 0.
        Result.success(repository.contentItemToAssetMapper.toPagedItems(response, 0))
    } catch (e: Throwable) {
        // Cancellation is not logged but still ends in a failure result.
        if (e !is CancellationException) {
            Timber.Forest.c(e)
        }
        toFailureResult(exceptionMapper, e)
    }
}
