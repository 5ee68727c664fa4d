/*
 * Checks whether the shown program still belongs to the playing channel and, if not, runs
 * collectLastChannelFlow again; in every case it then copies the playing flag into
 * playerState.autoRotate. sync reads only the current values of its State holders, so each call
 * works from one snapshot and must be repeated to react to later changes.
 */
package app.liveplayer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.cast.CastDelegate
import app.playback.PlaybackState
import tv.accedo.elevate.domain.model.Program
import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel

class PlaybackStateSyncer(
    private val playerState: LivePlayerStateHolder,
    private val playbackStateFlow: State<PlaybackViewState>,
    private val channelStateFlow: State<LivePlayerViewState>,
    private val uiStateFlow: State<PlaybackState>,
    private val viewModel: SBTLivePlayerViewModel,
    private val dataSource: CastDelegate?,
    private val contentFlow: State<LivePlayerViewState>,
    private val stateHolder: MutableState<Boolean>,
) {
    suspend fun sync() {
        val currentState = playbackStateFlow.value
        val currentMedia = currentState.currentMedia
        val newProgram =
            currentMedia?.asset as? Program
        val uiState = channelStateFlow.value
        val channelIsValid =
            uiState.heroPlayerRoute == uiState.currentRoute
        if (channelIsValid) {
            val uiIsPlaying = uiStateFlow.value.isPlaying
            val programId =
                uiStateFlow.value.mediaAsset.id
            if (uiIsPlaying
                || uiStateFlow.value.autoRotateState == 1
            ) {
                // The playing channel differs from the channel of the shown program
                if (newProgram?.channelId != programId) {
                    // Arguments follow the same type order as the call in ViewModelStateCollector.
                    collectLastChannelFlow(
                        stateHolder,
                        contentFlow,
                        playbackStateFlow,
                        channelStateFlow,
                        uiStateFlow,
                        playerState,
                        viewModel,
                        dataSource,
                    )
                }
            }
        }
        // Read after any suspension in collectLastChannelFlow, so it takes the playing state at
        // that point, not the one read at the start.
        playerState.autoRotate = playbackStateFlow.value.isPlaying
    }
}
