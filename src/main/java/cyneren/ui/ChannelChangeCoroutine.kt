/*
 * Notifies the caller of the new channel index first, then suspends until the pager snaps to that
 * page without animating.
 */
package cyneren.ui

import androidx.compose.foundation.pager.PagerState

suspend fun ChannelChangeCoroutine(
    onChannelChanged: (Int) -> Unit,
    channelIndex: Int,
    pagerState: PagerState,
) {
    onChannelChanged(channelIndex)
    pagerState.scrollToPage(channelIndex)
}
