/*
 * Watches the media-result flow together with the non-null options. For each pair the SSAI source
 * builder returns, it loads that media source into the view model's ExoPlayer and starts playback.
 * Before preparing, it applies the muted state, publishes the now-playing state and, when an
 * analytics plugin exists, refreshes its metadata. A new program-list load then replaces any
 * running reload job.
 */
package app.liveplayer

import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import timber.log.Timber
import tv.accedo.elevate.domain.model.DrmToken
import tv.accedo.elevate.domain.model.LiveMedia
import tv.accedo.elevate.domain.model.Media
import tv.accedo.elevate.domain.model.Program
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel

class LiveMediaObserver(
    private val mediaFlow: Flow<Result<DrmToken?>>,
    private val optionsFlow: Flow<String?>,
    private val viewModel: SBTLivePlayerViewModel,
    private val media: Media,
    private val program: Program,
    private val liveMedia: LiveMedia,
) {

    suspend fun observe() {
        // combine waits until both flows have emitted at least once, and a null from build means
        // nothing is loaded for that emission.
        combine(
            mediaFlow,
            optionsFlow.filterNotNull(),
            SsaiMediaSourceBuilder(viewModel, media, program, liveMedia)::build
        ).collectLatest { pair ->
            if (pair != null) {
                val (currentMedia, mediaSource) = pair
                (viewModel.player.value as ExoPlayer).setMediaSource(mediaSource)

                val player = viewModel.player.value as ExoPlayer
                // Volume is set to 0 on each new source only when muted, and an unmuted state
                // leaves the current volume as it is.
                if (viewModel.playUiState.value.isMuted) player.volume = 0f

                val asset = (currentMedia as LiveMedia).asset
                viewModel.update(nowPlaying(asset, currentMedia))

                viewModel.analyticsAdapter?.let { adapter ->
                    val metadataAsset = currentMedia.asset
                    val profile: Profile? = viewModel.playUiState.value.currentProfile
                    Timber.d("[NPAW] Updating Metadata")
                    // The plugin may not be set up yet; metadata is only pushed when it is
                    val plugin = adapter.handler
                    if (plugin != null) {
                        plugin.j = adapter.source.buildMetadata(metadataAsset, profile)
                    }
                }

                player.playWhenReady = true
                player.prepare()
                viewModel.setLoading(true)

                // Cancelling first keeps an older program-list load from running alongside the new
                // one and writing its list for media that is no longer playing.
                viewModel.reloadJob?.cancel()
                viewModel.reloadJob = viewModel.viewModelScope.launch(
                    block = { ProgramListLoader(viewModel, asset, currentMedia).load() }
                )
            }
        }
    }
}
