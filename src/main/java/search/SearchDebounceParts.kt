package search

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.StateFlow
import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration

/** The app configuration under the name SearchDebounceCollector reads (its search timeout and minimum). */
val SearchViewModel.appConfig: StateFlow<Pair<*, ApplicationConfiguration>> get() = appConfigFlow

/** The text that is searched for an edit of the search field. */
fun toSearchQuery(query: TextFieldValue): String = query.text

/** Searches [query] from the first page, as the view model does after its own debounce. */
fun runSearch(vm: SearchViewModel, query: String) {
    SearchSubmitEffect(vm, null).invoke(query, null)
}
