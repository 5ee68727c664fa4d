/*
 * Fetches one page of the content list for a type and consumption state through the user profile
 * service's sorted request and maps it into PagedItems of MediaAsset; any throwable becomes a
 * failure Result.
 */
package app.content

import content.AccountRepository

import app.errors.toFailureResult
import app.model.PagedItems
import java.util.concurrent.CancellationException
import timber.log.Timber
import tv.accedo.elevate.domain.model.MediaAsset

internal suspend fun sbtContentPageFetch(
    repository: AccountRepository,
    type: String,
    consumptionState: String,
    page: Int,
): Result<PagedItems<MediaAsset>> {
    val exceptionMapper = repository.exceptionMapper
    return try {
        // Differs from sbtContentListFetch only in this service call.
        val response = repository.userProfileService
            .getContentListSorted(type, consumptionState, page)
        Result.success(repository.contentItemToAssetMapper(response, page))
    } catch (e: Throwable) {
        // Cancellation is not logged but still ends in a failure result.
        if (e !is CancellationException) {
            Timber.Forest.e(e)
        }
        toFailureResult(exceptionMapper, e)
    }
}
