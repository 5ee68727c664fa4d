/*
 * Adds the given asset to a profile's list through the repository's user profile service and maps
 * the reply back to an asset; any throwable becomes a failure result instead of being thrown.
 */
package app.content

import content.AccountRepository

import app.common.toFailure
import java.util.concurrent.CancellationException
import timber.log.Timber
import tv.accedo.elevate.domain.model.MediaAsset

/**
 * Job responsible for adding asset to my list.
 *
 */
class AddToMyListJob(
    private val repository: AccountRepository,
    private val profileId: String,
    private val asset: MediaAsset
) {

    /**
     * @return Suspended result of added asset to my list.
     */
    suspend operator fun invoke(): Result<MediaAsset> {
        return try {
            val addToMyListResponse = repository.userProfileService.addToMyList(
                profileId,
                app.brightcove.MyListMapper.toMyListRequest(asset)
            )
            Result.success(
                repository.contentItemToAssetMapper(addToMyListResponse, true)
            )
        } catch (e: Throwable) {
            // A cancellation is not logged, but like every other throwable it is still returned as
            // a failure.
            if (e !is CancellationException) {
                Timber.e(e)
            }
            repository.exceptionMapper.toFailure(e)
        }
    }
}
