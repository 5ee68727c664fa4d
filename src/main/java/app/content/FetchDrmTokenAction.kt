package app.content

import app.common.toFailure
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import tv.accedo.elevate.data.remote.service.brightcove.model.DrmTokenRequestBody
import tv.accedo.elevate.domain.model.DrmToken

/**
 * Fetches a DRM playback token for video playback.
 *
 * @param videoId The ID for the video; [fallbackId] is used when it is empty
 * @return The DRM token wrapped in a Result
 */

internal class FetchDrmTokenAction(
    private val owner: ChannelRepositoryImpl,
    private val videoId: String,
    private val userId: String,
    private val fallbackId: String,
) : suspend (CoroutineScope) -> Result<DrmToken> {

    override suspend fun invoke(scope: CoroutineScope): Result<DrmToken> {
        val exceptionMapper = owner.exceptionMapper
        return try {
            // Only an empty id falls back, so a blank id of spaces is kept. For example, videoId
            // "" with fallbackId "42" requests "42".
            val resolvedVideoId = if (videoId.isEmpty()) fallbackId else videoId
            val drmResponse = owner.middlewareApi.requestDrmToken(
                DrmTokenRequestBody(resolvedVideoId, userId)
            )
            // The token records the resolved id, so callers can see which id it was issued for,
            // even after fallback.
            Result.success(DrmToken(drmResponse.token, drmResponse.sessionId, resolvedVideoId))
        } catch (e: Throwable) {
            if (e !is CancellationException) {
                Timber.e(e)
            }
            exceptionMapper.toFailure(e)
        }
    }
}
