/*
 * Hides the controls after a wait: run suspends for delayMillis and then writes false to the
 * shared visibility state.
 */
package app.liveplayer

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class ControlsVisibilityTimer(
    private val visible: Boolean,
    private val delayMillis: Long,
    private val visibilityState: MutableState<Boolean>,
) {
    suspend fun run() {
        // If either check fails, run returns at once and leaves the state alone.
        if (isControlsVisible(visibilityState)
            && visible) {
            // Cancelling the calling coroutine during this wait skips the write below.
            delay(delayMillis)
            visibilityState.value = false
        }
    }
}
