/*
 * Builds a cast MediaInfo for one Media and passes it to the castInfo callback, using the current
 * profile and analytics metadata from the view model's state. When the Program asset is
 * DRM-protected, a token is fetched through the view model's DRM repository first, and each result
 * becomes either a cast call or an onError call. Otherwise the info is built with no token.
 */
package app.liveplayer

import app.cast2.CastMediaMetadata
import app.flow.EmptyCheckedFetchFlow
import com.google.android.gms.cast.MediaInfo
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import tv.accedo.elevate.domain.model.Media
import tv.accedo.elevate.domain.model.Program
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.cms.AnalyticsMetadata
import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel

class CastMediaStarter(
    private val media: Media,
    private val viewModel: SBTLivePlayerViewModel,
    private val castInfo: suspend (MediaInfo) -> Unit,
    private val onError: (Throwable) -> Unit)
{

    suspend fun start() {
        val currentProfile: Profile? = viewModel.playUiState.value.currentProfile
        val analyticsMetadata: AnalyticsMetadata = viewModel.config.value.second.analyticsMetadata
        val mediaMetadata = CastMediaMetadata(media, currentProfile, analyticsMetadata)

        // The asset is cast to Program without a check, so any other asset type throws here before
        // anything is cast.
        if ((media.asset as Program).isDRMProtected()) {
            val drmAssetId = (media.asset as Program).drmAssetId
            val parentUserId = viewModel.playUiState.value.currentProfile?.parentUserId ?: ""
            EmptyCheckedFetchFlow(drmAssetId, viewModel.drmRepository, parentUserId)()
                .collectLatest {
                    it.onSuccess { token ->
                        val mediaInfo = viewModel.castMediaInfoBuilder.buildMediaInfo(mediaMetadata, token)
                        castInfo(mediaInfo)
                    }
                    it.exceptionOrNull()?.let {
                            error -> onError(error)
                    }
                }

        } else {
            val mediaInfo = viewModel.castMediaInfoBuilder.buildMediaInfo(mediaMetadata, null)
            castInfo(mediaInfo)
        }
    }
}
