/*
 * Picks the body of one pager page from the shared results state. Page 0 shows title items with
 * the grid state, and every other page number shows video items with the list state.
 */
package search

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

@Composable
internal fun PagerScope.SearchPagerContent(
    page: Int,
    pagerState: LazyGridState,
    uiState: SearchResultsState,
    onAction: (Any) -> Unit,
    itemContent: LazyListState,
) {
    if (page == 0) {
        showResultsList(
            pagerState,
            uiState.titleItems,
            onAction,
            uiState.isLoadingNextPage
        )
    } else {
        showResultsColumn(
            itemContent,
            uiState.videoItems,
            onAction,
            uiState.isLoadingNextPage
        )
    }
}
