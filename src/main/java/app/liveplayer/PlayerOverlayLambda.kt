/*
 * Bundles the overlay arguments into a composable no-argument function; each invoke renders
 * PlayerOverlay with the same modifier, flags, event handler and full-screen callback.
 */
package app.liveplayer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class PlayerOverlayLambda(
    private val modifier: Modifier,
    private val fullScreen: Boolean,
    private val soundEnabled: Boolean,
    private val event: (Any?) -> Unit,
    private val onFullScreenTransition: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PlayerOverlay(modifier, fullScreen, soundEnabled, event, onFullScreenTransition)
    }
}
