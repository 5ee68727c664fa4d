package player

import androidx.media3.ui.AspectRatioFrameLayout

/**
 * How a player view of the live player is set up (ExoPlayerView): whether it draws Media3's own
 * controller (the live player draws its controls over the picture) and how the picture fits the view.
 */
data class PlayerConfig(
    val useController: Boolean = false,
    val resizeMode: Int = AspectRatioFrameLayout.RESIZE_MODE_FIT,
)
