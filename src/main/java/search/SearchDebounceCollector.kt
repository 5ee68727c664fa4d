/*
 * Turns query changes into searches. Each query is mapped to a search query, debounced, then
 * wrapped in TransformingFlow, and runSearch runs for each emitted query. A running search is
 * cancelled when a newer query arrives.
 */
package search

import app.account.TransformingFlow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.mapLatest

// Waits for the configured search timeout after the last query change before searching.
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
suspend fun SearchDebounceCollector(vm: SearchViewModel) {
    // The timeout is read from appConfig once, when collection starts, so later config changes do
    // not alter the debounce.
    val flow = vm.queryState
        .mapLatest { query -> toSearchQuery(query) }
        .debounce(vm.appConfig.value.second.searchInvokeTimeoutMillis)
    TransformingFlow<String>(flow, vm, 2).collectLatest { query -> runSearch(vm, query) }
}
