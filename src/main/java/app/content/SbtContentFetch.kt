/*
 * Fetches the content list for a type and consumption state from the account repository's user
 * profile service and maps it into PagedItems of MediaAsset; any throwable becomes a failure
 * Result.
 */
package app.content

import content.AccountRepository

import app.errors.toFailureResult
import app.model.PagedItems
import java.util.concurrent.CancellationException
import timber.log.Timber
import tv.accedo.elevate.domain.model.MediaAsset

internal suspend fun sbtContentFetch(
    repository: AccountRepository,
    type: String,
    consumptionState: String,
): Result<PagedItems<MediaAsset>> {
    val exceptionMapper = repository.exceptionMapper
    return try {
        val response = repository.userProfileService
            .getContentList(type, consumptionState)
        // Page is passed as 0; the request above takes no page number.
        Result.success(repository.contentItemToAssetMapper(response, 0))
    } catch (e: Throwable) {
        // Cancellation is not logged but still ends in a failure result.
        if (e !is CancellationException) {
            Timber.Forest.e(e)
        }
        toFailureResult(exceptionMapper, e)
    }
}
