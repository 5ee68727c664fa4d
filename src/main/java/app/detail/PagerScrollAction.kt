/*
 * Wraps a pager scroll as a no-argument callback that launches a new coroutine in the given scope
 * on each call. Kind 0 jumps to the page through ScrollToPageCoroutine, and any other kind
 * animates there.
 */
package app.detail

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PagerScrollAction(private val coroutineScope: CoroutineScope, private val pagerState: PagerState, private val page: Int, private val kind: Int) : () -> Unit {
    override fun invoke() =
        when(kind) {
            0 -> {
                coroutineScope.launch(block = ScrollToPageCoroutine(pagerState, page))
                Unit
            }
            else -> {
                coroutineScope.launch { pagerState.animateScrollToPage(page) }
                Unit
            }
        }
}
