package app.content

import common.asFailure
import java.util.concurrent.CancellationException
import timber.log.Timber

/**
 * This does not switch dispatchers; it runs in the caller's context. The service result is mapped
 * with updateProfileData(..., false).
 */
suspend fun MyListRepositoryImpl.fetchMyListContent(profileId: String, assetId: String): Result<List<MediaAsset>> =
    runCatching {
        userProfileService
            .removeFromMyList(profileId, assetId)
            .let { result ->
                contentItemToAssetMapper.updateProfileData(result, false)
            }
    }.fold(
        onSuccess = { Result.success(it) },
        onFailure = {
            if (it !is CancellationException) Timber.e(it)
            exceptionMapper.asFailure(it)
        },
    )
