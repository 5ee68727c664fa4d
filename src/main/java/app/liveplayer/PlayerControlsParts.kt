package app.liveplayer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import tv.accedo.elevate.domain.model.Program

/**
 * The frame of the mini player's controls (PlayerControlsContent while its controls are hidden): the
 * [backgroundColor] in a shape with [cornerRadius] dp corners, and a tap that takes the player back to
 * the hero container of [playerHolder]. [onAction] is handed no action by the frame.
 */
fun Modifier.playerContainer(
    backgroundColor: Color,
    cornerRadius: Float,
    playerHolder: LivePlayerStateHolder,
    onAction: (ViewModelAction) -> Unit,
): Modifier {
    val shape = RoundedCornerShape(cornerRadius.dp)
    return clip(shape).background(backgroundColor, shape).clickable { playerHolder.updatePlaying(true) }
}

/** The programme playing, when the media is a programme. */
private val PlaybackViewState.program: Program? get() = currentMedia?.asset as? Program

/** The programme's description (PlayerControlsContent); empty with no programme. */
val PlaybackViewState.description: String get() = program?.description.orEmpty()

/** The programme's first image (PlayerControlsContent); empty with none. */
val PlaybackViewState.imageUrl: String get() = program?.images?.firstOrNull()?.url.orEmpty()

/** The programme's air time (PlayerControlsContent). */
val PlaybackViewState.schedule: String get() = programTime.orEmpty()
