/*
 * Removes an asset from a profile's list through the profile service and maps the returned content
 * item to a MediaAsset. Failures are logged unless they are cancellation, and are then converted
 * by the exception mapper.
 */
package app.content

import content.AccountRepository

import common.asFailure
import java.util.concurrent.CancellationException
import timber.log.Timber
import tv.accedo.elevate.domain.model.MediaAsset

suspend fun AccountRepository.fetchMyListContent(profileId: String, assetId: String): Result<MediaAsset> =
    runCatching {
        // The mapper is called with false for its second argument.
        userProfileService
            .removeFromMyList(profileId, assetId)
            .let { result ->
                contentItemToAssetMapper(result, false)
            }
    }.fold(
        onSuccess = { Result.success(it) },
        onFailure = {
            if (it !is CancellationException) Timber.e(it)
            exceptionMapper.asFailure(it)
        },
    )
