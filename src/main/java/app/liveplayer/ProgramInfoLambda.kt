/*
 * Keeps the program-info arguments in an object usable as a composable no-argument function and
 * renders ProgramInfo with them on every invoke.
 */
package app.liveplayer

import androidx.compose.runtime.Composable

class ProgramInfoLambda(
    private val title: String,
    private val channelName: String,
    private val fullScreen: Boolean,
    private val soundEnabled: Boolean,
    private val enabled: Boolean,
    private val event: (Any?) -> Unit,
    private val onFullScreenTransition: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Title goes before channelName here, the reverse of the argument order that
        // ChannelInfoLambda uses.
        ProgramInfo(title, channelName, fullScreen, soundEnabled, enabled, event, onFullScreenTransition)
    }
}
