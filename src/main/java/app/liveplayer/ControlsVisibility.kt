package app.liveplayer

import androidx.compose.runtime.State

/** Whether the player controls show now (ControlsVisibilityTimer hides them only then). */
fun isControlsVisible(visibilityState: State<Boolean>): Boolean = visibilityState.value
