/*
 * A callback taking a Boolean: it marks playback as not playing and moves the ExoPlayer from the
 * view held in controllerState to the given controller. It resets orientation only when the
 * context resolves to an Activity, and enters full screen only when the flag is true.
 */
package app.liveplayer

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.utils.Helpers

class PlayerCallback(
    private val stateHolder: LivePlayerStateHolder,
    private val controller: PlayerView?,
    private val context: Context,
    private val player: MutableState<*>,
    private val controllerState: MutableState<*>,
    private val viewState: MutableState<*>
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        stateHolder.updatePlaying(false)
        val exoPlayer = player.value as ExoPlayer
        val controllerView = controllerState.value as PlayerView?
        PlayerView.switchTargetView(exoPlayer, controllerView, controller)
        val activity = Helpers.findActivity(context)
        if (activity != null) {
            setPlayerOrientation(activity, false, (viewState.value as PlaybackViewState).deviceType)
        }
        if (p1) stateHolder.setFullScreen(true)
    }
}
