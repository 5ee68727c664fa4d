/*
 * Waits delayMillis and then hides the controls, but only if they were visible when called.
 */
package app.liveplayer

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun ControlsAutoHide(
    delayMillis: Long,
    visibleState: MutableState<Boolean>
) {

    if (visibleState.value) {
        delay(delayMillis)
        visibleState.value = false
    }
}
