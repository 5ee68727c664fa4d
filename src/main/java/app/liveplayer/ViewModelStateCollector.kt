/*
 * Lets a caller start collectLastChannelFlow from a plain object: the constructor stores eight
 * values and collect forwards them in that same order, suspending for as long as the call does.
 * Unlike PlaybackStateSyncer, which makes the same call only under route and playback conditions,
 * it adds no checks of its own.
 */
package app.liveplayer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.cast.CastDelegate
import app.playback.PlaybackState
import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel

class ViewModelStateCollector(
    private val programs: MutableState<Boolean>,
    private val playbackStateFlow: State<LivePlayerViewState>,
    private val uiStateFlow: State<PlaybackViewState>,
    private val contentFlow: State<LivePlayerViewState>,
    private val sessionFlow: State<PlaybackState>,
    private val playerState: LivePlayerStateHolder,
    private val viewModel: SBTLivePlayerViewModel,
    private val dataSource: CastDelegate?,
) {
    suspend fun collect() {
        collectLastChannelFlow(
            programs,
            playbackStateFlow,
            uiStateFlow,
            contentFlow,
            sessionFlow,
            playerState,
            viewModel,
            dataSource
        )
    }
}
