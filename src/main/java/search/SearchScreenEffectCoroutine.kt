package search

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

/**
 * Starts observing recent searches and focuses the search field when there are no results.
 */
internal suspend fun CoroutineScope.searchScreenEffect(
    vm: SearchViewModel,
    onNavigate: FocusRequester,
    page: State<SearchResultsState>
) {
    // Every call replaces the view model's history collector.
    vm.observeRecentSearches()

    // Focus goes to the field only when there are no results to show.
    if (page.value.isEmpty()) {
        onNavigate.requestFocus()
    }
}
