package app.player

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/** A listener of the player's events that the live player's set-up hands to the player (PlayerSetupCoroutine). */
interface PlayerListener : Player.Listener {
    companion object {
        /** Both listeners go on [player]: the events one and the one that retries on an error. */
        fun attach(player: ExoPlayer, listener: Player.Listener, errorListener: Player.Listener) {
            player.addListener(listener)
            player.addListener(errorListener)
        }
    }
}
