/*
 * Captures the full-screen control settings so they can be handed around as a composable
 * no-argument function; each invoke renders FullScreenControls with the same five values.
 */
package app.liveplayer

import androidx.compose.runtime.Composable

class FullScreenControlsLambda(
    private val fullScreen: Boolean,
    private val onFullScreenTransition: () -> Unit,
    private val onSoundButtonClicked: () -> Unit,
    private val delayMillis: Long,
    private val enabled: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        FullScreenControls(fullScreen, onFullScreenTransition, onSoundButtonClicked, delayMillis, enabled)
    }
}
