/*
 * Holds channel-info arguments in an object that stands in for a composable no-argument function
 * and renders ChannelInfo with them on each invoke.
 */
package app.liveplayer

import androidx.compose.runtime.Composable

class ChannelInfoLambda(
    private val channelName: String,
    private val title: String,
    private val fullScreen: Boolean,
    private val enabled: Boolean,
    private val delayMillis: Long,
    private val onFullScreenTransition: () -> Unit,
    private val event: (Any?) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ChannelInfo(channelName, title, fullScreen, enabled, delayMillis, onFullScreenTransition, event)
    }
}
