/*
 * Holds the search screen's state in two flows: the screen state, with the query, threshold flag
 * and recent searches, and the result state, with the loaded titles and videos. Typing goes
 * through updateQuery, which writes queryState. A collector started in init debounces that flow
 * and passes text that is long enough to SearchSubmitEffect. fetchPage cancels the previous
 * searchJob first and then runs loadSearchResults as the new one. observeRecentSearches copies
 * each history list into the screen state.
 */
package search

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import domain.SearchUseCases
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.flow.ActionHandler
import app.flow.AppConfigFlowProvider
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration
import tv.accedo.elevate.domain.model.cms.Page
import usecase.RecentSearchesUseCase
import tv.accedo.elevate.domain.model.RecentSearchItem

@OptIn(FlowPreview::class)
class SearchViewModel(
    page: Page,
    query: String,
    val activeProfile: Profile,
    appConfig: AppConfigFlowProvider,
    val searchRepository: ActionHandler,
    val historyStore: RecentSearchesUseCase,
    val recentSearchesRepository: RecentSearchesUseCase,
    val searchUseCases: SearchUseCases,
    val clearHistoryStore: RecentSearchesUseCase
) : ViewModel() {
    var searchJob: Job? = null
    private var recentSearchesJob: Job? = null
    val queryState: MutableStateFlow<TextFieldValue> =
        MutableStateFlow(TextFieldValue())
    val appConfigFlow: StateFlow<Pair<*, ApplicationConfiguration>> = appConfig()
    val suggestionsState: MutableStateFlow<SearchResultsState> =
        MutableStateFlow(SearchResultsState.EMPTY)
    /**
     * screenState and results expose this same flow, so writes through screenState reach the
     * collectors of results.
     */
    private val mutableResults = MutableStateFlow(
        SearchScreenViewState(
            TextFieldValue(),
            true,
            page,
            listOf<RecentSearchItem>()
        )
    )
    @JvmField val screenState = mutableResults
    val results = mutableResults.asStateFlow()
    val suggestions = suggestionsState.asStateFlow()
    val searchResults get() = suggestions
    val firstTabCount get() = suggestions.value.totalTitlesCount
    val secondTabCount get() = suggestions.value.totalVideosCount

    init {
        if (query.isNotEmpty()) {
            updateQuery(
                TextFieldValue(text = query)
            )
        }
        viewModelScope.launch {
            // Empty text passes through at once, while other text must stay unchanged for 300 ms.
            // Text shorter than the configured minimum is then dropped, so with a minimum of 3,
            // typing ab submits nothing.
            queryState.debounce { if (it.text.isEmpty()) 0L else 300L }.collect {
                if (it.text.length >= appConfigFlow.value.second.searchMinimumLetterThreshold) SearchSubmitEffect(this@SearchViewModel, null).invoke(it.text, null)
            }
        }
    }

    fun fetchPage(page: Int, number: Int) {
        searchJob?.cancel()
        // A first page asked for with a number above 1 is also flagged here, e.g. fetchPage(1,
        // 20), but the loader's Loading state for page 1 then resets the flag.
        if (page > 1 || number > 1) {
            suggestionsState.update { it.copy(isLoadingNextPage = true) }
        }
        searchJob = viewModelScope.loadSearchResults(this, page, number)
    }

    fun updateQuery(
        query: TextFieldValue
    ) {
        // Only a text change clears loaded results and shows loading; a change to the cursor or
        // selection keeps them. The threshold flag below is recomputed on every call.
        if (queryState.value.text != query.text) {
            suggestionsState.update {
                SearchResultsState.EMPTY.copy(isLoading = true)
            }
            queryState.update { query }
        }
        mutableResults.update {
            it.copy(
                query = query,
                isQueryBelowThreshold = (query.text.length <
                        appConfigFlow.value.second.searchMinimumLetterThreshold)
            )
        }
    }

    /**
     * Each call replaces the previous collector, and each history update replaces the whole list.
     */
    fun observeRecentSearches() {
        recentSearchesJob?.cancel()
        recentSearchesJob = viewModelScope.launch {
            historyStore.recentSearches().collect { items ->
                mutableResults.update { it.copy(recentSearches = items) }
            }
        }
    }
}
