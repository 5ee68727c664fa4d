package app.liveplayer

import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import app.flow.OptionsTransform
import app.playback.PlayerStateUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import timber.log.Timber
import tv.accedo.elevate.domain.model.LiveMedia
import tv.accedo.elevate.domain.model.Media
import tv.accedo.elevate.domain.model.Program
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel

/**
 * Applies each new media and source pair from the combined flows to the shared player and restarts
 * the live reload task.
 */
class LiveMediaObserver(
    private val mediaFlow: Flow<Any>,
    private val optionsFlow: Flow<Any>,
    private val viewModel: SBTLivePlayerViewModel,
    private val media: Media,
    private val program: Program,
    private val liveMedia: LiveMedia,
) {

    suspend fun observe() {
        // collectLatest cancels work still running for an older emission, so only the newest pair
        // is applied; null pairs leave the player untouched.
        combine(
            mediaFlow,
            OptionsTransform(optionsFlow, 16),
            SsaiMediaSourceBuilder(viewModel, media, program, liveMedia)
        ).collectLatest { pair ->
            if (pair != null) {
                val (currentMedia, mediaSource) = pair
                (viewModel.player.value as ExoPlayer).setMediaSource(mediaSource)

                val player = viewModel.player.value as ExoPlayer
                // The muted UI state is applied again each time a source is set.
                if (viewModel.playUiState.value.isMuted) player.volume = 0f

                val asset = (currentMedia as LiveMedia).asset
                viewModel.update(PlayerStateUpdate(asset, currentMedia, player, viewModel, 4))

                viewModel.analyticsAdapter?.let { adapter ->
                    val metadataAsset = currentMedia.asset
                    val profile: Profile? = viewModel.playUiState.value.currentProfile
                    Timber.a.a("[NPAW] Updating Metadata")
                    // The plugin may not be set up yet; metadata is only pushed when it is
                    val plugin = adapter.plugin
                    if (plugin != null) {
                        plugin.j = adapter.optionsMapper.map(metadataAsset, profile)
                    }
                }

                // playWhenReady is set before prepare, so playback starts once the source is
                // ready.
                player.playWhenReady = true
                player.prepare()
                viewModel.setLoading(true)

                // The old reload job is cancelled first, so only one reload task runs, always for
                // the latest asset.
                viewModel.reloadJob?.cancel()
                viewModel.reloadJob = viewModel.viewModelScope.launch(
                    block = LiveReloadTask(viewModel, asset, currentMedia)
                )
            }
        }
    }
}
