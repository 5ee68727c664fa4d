package app.cast2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the picture-in-picture volume action of [PictureInPictureHelper]: extra 1 (sent while
 * audible) mutes the player, extra 2 unmutes it; then the PiP action is rebuilt to match.
 */
class MediaControlReceiver(private val helper: PictureInPictureHelper) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != "ACTION_MEDIA_CONTROL") return
        when (intent.getIntExtra("EXTRA_MEDIA_CONTROL", 0)) {
            1 -> helper.player.volume = 0f
            2 -> helper.player.volume = 1f
            else -> return
        }
        helper.activity.setPictureInPictureParams(helper.buildPictureInPictureParams())
    }
}
