package playertheme

import androidx.compose.ui.graphics.Color

/**
 * The colours of the VOD player's controls (CustomMediaController): the tint of its icons and
 * time texts, and the background of the round play button. A plain holder; the defaults are the
 * player's white icons on a translucent dark button.
 */
data class PlayerColorScheme(
    val iconTint: Color = Color.White,
    val playButtonBackground: Color = Color(0x99000000),
)
