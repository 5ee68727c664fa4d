package search

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import tv.accedo.elevate.domain.model.RecentSearchItem

/** The count of the titles tab. */
val SearchResultsState.firstTabCount: Int get() = totalTitlesCount

/** The count of the videos tab. */
val SearchResultsState.secondTabCount: Int get() = totalVideosCount

/** A typed query (a recent search's text too) goes to the view model as an edit of the field. */
fun SearchViewModel.onQueryChanged(query: TextFieldValue) = updateQuery(query)

/** True once the last item of the grid is on screen. */
fun shouldLoadMore(state: LazyGridState): Boolean {
    val last = state.layoutInfo.visibleItemsInfo.lastOrNull() ?: return false
    return state.layoutInfo.totalItemsCount > 0 && last.index >= state.layoutInfo.totalItemsCount - 1
}

/** True once the last item of the column is on screen. */
fun shouldLoadMore(state: LazyListState): Boolean {
    val last = state.layoutInfo.visibleItemsInfo.lastOrNull() ?: return false
    return state.layoutInfo.totalItemsCount > 0 && last.index >= state.layoutInfo.totalItemsCount - 1
}

/** New results: on a large screen a short first titles page is topped up at once (TitlesPagingEffect). */
suspend fun onSearchResultsChanged(largeScreen: Boolean, vm: SearchViewModel, results: SearchResultsState) {
    TitlesPagingEffect(largeScreen, vm, mutableStateOf(results), null).invokeSuspend(Unit)
}

/** The titles grid reached its end: the next titles page, if there is one (TitlesNextPageEffect). */
suspend fun onGridScrolledToEnd(vm: SearchViewModel, atEnd: Boolean, results: SearchResultsState) {
    TitlesNextPageEffect(vm, mutableStateOf(atEnd), mutableStateOf(results), null).invokeSuspend(Unit)
}

/** The videos column reached its end: the next videos page, if there is one (VideosNextPageEffect). */
suspend fun onListScrolledToEnd(vm: SearchViewModel, atEnd: Boolean, results: SearchResultsState) {
    VideosNextPageEffect(vm, mutableStateOf(atEnd), mutableStateOf(results), null).invokeSuspend(Unit)
}

/** The screen is shown: recent searches are observed and, with no results, the field takes focus. */
suspend fun onSearchScreenShown(vm: SearchViewModel, focusRequester: FocusRequester, results: SearchResultsState) {
    kotlinx.coroutines.coroutineScope { searchScreenEffect(vm, focusRequester, mutableStateOf(results) as State<SearchResultsState>) }
}

/** Removes [item] from the recent searches of the active profile (MultiLambda 14 launches it). */
suspend fun SearchViewModel.removeRecentSearch(item: RecentSearchItem) {
    kotlinx.coroutines.coroutineScope { removeRecentSearch(this@removeRecentSearch, item) }
}
