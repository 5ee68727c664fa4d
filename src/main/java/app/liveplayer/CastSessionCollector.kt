/*
 * Loads the given media on the cast session from position zero with autoplay, then sets state from
 * the result. On LOADED it clears resultState, reports a cast event with the device's name to the
 * view model and marks the holder as playing; otherwise resultState comes from
 * shouldShowLivePlayer.
 */
package app.liveplayer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.cast.CastDelegate
import com.google.android.gms.cast.MediaInfo
import timber.log.Timber
import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel
import app.playback.MediaLoadResult

suspend fun CastDelegate.collectCastSession(
    mediaInfo: MediaInfo,
    viewModel: SBTLivePlayerViewModel,
    playerHolder: LivePlayerStateHolder,
    resultState: MutableState<Boolean>,
    defaultTitleState: State<String>,
    castTitleState: State<String>,
    deviceTitleState: State<String>
) {
    val result = loadMedia(
        mediaInfo,
        0L,
        playWhenReady = true,
    )
    if (result == MediaLoadResult.LOADED) {
        resultState.value = false
        // Either the session or its device may be absent, so deviceName can be null and is sent as
        // such.
        val deviceName = castSession?.castDevice?.friendlyName
        viewModel.onEvent(CastStateEvent(true, deviceName))
        playerHolder.updatePlaying(true)
    } else {
        // A result other than Loaded lets the three titles decide whether the live player shows.
        resultState.value = shouldShowLivePlayer(defaultTitleState, castTitleState, deviceTitleState)
    }
    Timber.d("[SBT] Live CastSession result $result")
}
