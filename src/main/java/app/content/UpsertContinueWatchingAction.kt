/*
 * Builds a continue-watching request from a MediaAsset with ContinueWatchingMapper and upserts it
 * under contentId through the owner's userProfileService. The service response is returned
 * unchanged in a Result, or a failure comes from the owner's exceptionMapper.
 */
package app.content

import content.AccountRepository

import app.common.toFailure
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import tv.accedo.elevate.data.remote.service.brightcove.model.SBTContinueWatchingItemResponse
import tv.accedo.elevate.domain.model.MediaAsset

/**
 * Creates / updates an item in Continue Watching
 * @param asset The MediaAsset item
 */

internal class UpsertContinueWatchingAction(
    private val contentId: String,
    private val owner: AccountRepository,
    private val asset: MediaAsset,
) : suspend (CoroutineScope) -> Result<SBTContinueWatchingItemResponse> {

    override suspend fun invoke(scope: CoroutineScope): Result<SBTContinueWatchingItemResponse> {
        val exceptionMapper = owner.exceptionMapper
        return try {
            val continueWatchingRequest =
                app.brightcove.ContinueWatchingMapper.toContinueWatchingRequest(asset)
            // The item is keyed by the contentId constructor argument, passed alongside the mapped
            // request rather than taken from it, so the two must refer to the same content.
            val response = owner.userProfileService.upsertContinueWatching(contentId, continueWatchingRequest)
            Result.success(response)
        } catch (e: Throwable) {
            if (e !is CancellationException) {
                Timber.e(e)
            }
            exceptionMapper.toFailure(e)
        }
    }

}
