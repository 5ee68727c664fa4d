package app.content

import app.errors.toFailureResult
import app.model.PagedItems
import java.util.concurrent.CancellationException
import timber.log.Timber
import tv.accedo.elevate.domain.model.Asset

internal suspend fun sbtContentListFetch(
    repository: AccountRepository,
    type: String,
    consumptionState: String,
    page: Int,
): Result<PagedItems<Asset>> {
    // Read outside the try, so only failures after this line reach toFailureResult.
    val exceptionMapper = repository.exceptionMapper
    return try {
        val response = repository.userProfileService
            .getContentListPage(type, consumptionState, page)
        // The requested page goes both to the request and to the mapper that tags the result.
        Result.success(repository.contentItemToAssetMapper.toPagedItems(response, page))
    } catch (e: Throwable) {
        // Cancellation is not logged but still ends in a failure result.
        if (e !is CancellationException) {
            Timber.Forest.c(e)
        }
        toFailureResult(exceptionMapper, e)
    }
}
