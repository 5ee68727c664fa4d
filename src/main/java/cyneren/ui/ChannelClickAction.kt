/*
 * Click handler for one channel entry, usable anywhere a plain `() -> Unit` is expected. Tapping
 * the channel already on the pager's current page opens the player. Tapping any other channel
 * launches a coroutine that reports the change and scrolls the pager to it. The scroll has to run
 * in a coroutine because it suspends.
 */
package cyneren.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChannelClickAction(
    private val channelIndex: Int,
    private val pagerState: PagerState,
    private val openPlayer: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val onChannelChanged: (Int) -> Unit,
) : () -> Unit {

    override fun invoke() {
        if (channelIndex == pagerState.currentPage) {
            openPlayer()
        } else {
            coroutineScope.launch {
                ChannelChangeCoroutine(onChannelChanged, channelIndex, pagerState)
            }
        }
    }
}
