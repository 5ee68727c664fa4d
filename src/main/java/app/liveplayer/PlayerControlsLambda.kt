/*
 * Picks one of two player buttons by kind and renders it with the shared modifier, callback and
 * enabled flag whenever it is invoked as a composable.
 */
package app.liveplayer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class PlayerControlsLambda(
    private val kind: Int,
    private val modifier: Modifier,
    private val onCallback: () -> Unit,
    private val enabled: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Only 0 selects the full-screen button; 1, -1 or any other value renders the sound
        // button.
        when (kind) {
            0 -> {
                FullScreenButton(modifier, onCallback, enabled)
            }

            else -> {
                SoundButton(modifier, onCallback, enabled)
            }
        }
    }
}
