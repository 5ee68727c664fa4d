/*
 * Attaches a listener and an error listener to the given ExoPlayer through PlayerListener.attach.
 * When the context resolves to an activity, it then calls setPlayerOrientation on that activity
 * with true and the device type.
 */
package app.liveplayer

import android.content.Context

import androidx.media3.exoplayer.ExoPlayer

import app.player.PlayerListener
import app.utils.Helpers

import tv.accedo.elevate.domain.model.device.DeviceType

class PlayerSetupCoroutine(
    private val player: ExoPlayer,
    private val playerListener: PlayerListener,
    private val errorRetry: PlayerListener,
    private val context: Context,
    private val deviceType: DeviceType
) {
    suspend fun run() {
        PlayerListener.attach(
            player = player,
            listener = playerListener,
            errorListener = errorRetry
        )

        Helpers.findActivity(context)?.let {
            setPlayerOrientation(it, true, deviceType)
        }
    }
}
