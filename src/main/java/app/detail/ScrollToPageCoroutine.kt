/*
 * Suspend block that moves a pager to one page without animation; the scope it receives is unused.
 */
package app.detail

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class ScrollToPageCoroutine(private val pagerState: PagerState, private val page: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.scrollToPage(page)
    }
}
