/*
 * A no-argument callback whose kind picks the action: 0 toggles the activity's track-selection
 * dialog, and any other value loads the next media.
 */
package app.playback

import tv.accedo.elevate.feature.player.brightcove.BrightcoveViewModel
import tv.accedo.elevate.feature.player.brightcove.PlayerActivity

class PlayerCallback(
    private val kind: Int,
    private val receiver: Any
) : () -> Unit {
    override operator fun invoke() {
        // The receiver must match the kind, a PlayerActivity for 0 and a BrightcoveViewModel
        // otherwise, or the cast throws.
        when (kind) {
            PLAYER_TRACK_SELECTION -> (receiver as PlayerActivity).setTrackSelectionDialogVisibility()
            else -> (receiver as BrightcoveViewModel).loadNextMedia()
        }
    }

    companion object {
        const val PLAYER_TRACK_SELECTION = 0
    }
}
