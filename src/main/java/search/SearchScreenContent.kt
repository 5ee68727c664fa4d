/*
 * Lays out the search screen as one column: a query field, a recent-searches list, then a results
 * region picked from the result state. Three flags decide what shows. queryFieldState follows
 * field focus and typing, suggestionsVisible becomes true when a recent item is picked and false
 * on typing, and historyVisible carries the loaded results. Clearing and removing history run as
 * view model coroutines.
 */
package search

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import br.com.sbt.mais.R
import app.i18n.ResourceStrings
import app.theme.isMediumScreen
import app.ui.isLargeScreen

/**
 * Main content for search screen including input field, recent searches and results.
 */
@Suppress("LongParameterList")
@Composable
internal fun SearchScreenContent(
    isTablet: Boolean,
    modifierState: FocusRequester,
    queryFieldState: MutableState<Boolean>,
    viewModel: SearchViewModel,
    pagerState: LazyGridState,
    pagerItemContent: LazyListState,
    onAction: (Any) -> Unit,
    searchState: State<SearchScreenViewState>,
    suggestionsVisible: MutableState<Boolean>,
    historyVisible: State<SearchResultsState>
) {
    // Large screens are checked before medium ones, so a screen that passes both checks gets 56 dp
    // side padding. Any other screen gets 16 dp on all three padded sides.
    val contentPadding = when {
        isLargeScreen() -> PaddingValues(start = 56.dp, top = 24.dp, end = 56.dp)
        isMediumScreen() -> PaddingValues(start = 40.dp, top = 24.dp, end = 40.dp)
        else -> PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp)
    }
    Column(
        modifier = Modifier
            .padding(contentPadding)
            .fillMaxSize()
    ) {
        val searchTitle = ResourceStrings.getResourceString(R.string.search)

        // Typing updates the query and clears suggestionsVisible, so the recent list can reappear
        // while results are empty.
        SearchTextField(
            value = searchState.value.query,
            isTablet = isTablet,
            onValueChange = {
                viewModel.updateQuery(it)
                suggestionsVisible.value = false
                queryFieldState.value = true
            },
            focusRequester = modifierState,
            placeholder = searchTitle,
            modifier = Modifier.fillMaxWidth(),
            textStyle = MaterialTheme.typography.titleSmall,
            onFocusChanged = { queryFieldState.value = it }
        )

        // Recent searches are shown while the field is focused and nothing has been found yet
        if (queryFieldState.value && !suggestionsVisible.value && historyVisible.value.isEmpty()) {
            // Picking an item loads its text as the query and sets suggestionsVisible, which hides
            // this list until the user types again.
            RecentSearches(
                recentSearches = searchState.value.recentSearches,
                onSearchClick = { item ->
                    viewModel.updateQuery(TextFieldValue(text = item.searchQuery))
                    suggestionsVisible.value = true
                },
                onClearAll = ClearRecentSearchesReference(viewModel),
                onRemove = { item -> viewModel.viewModelScope.removeRecentSearch(viewModel, item) }
            )
        }

        // Below the minimum letter count no results region shows at all. Otherwise the checks run
        // in order, so loading wins over error, and error wins over the no-results message.
        if (!searchState.value.isQueryBelowThreshold) {
            when {
                historyVisible.value.isLoading -> showSpinner()
                historyVisible.value.isError -> showSearchError()
                // The no-results message receives the current query text.
                historyVisible.value.isEmpty() -> showNoResults(str = searchState.value.query.text)
                else -> showSearchContent(
                    Modifier.fillMaxSize(),
                    historyVisible.value,
                    pagerState,
                    pagerItemContent,
                    onAction
                )
            }
        }
    }
}
