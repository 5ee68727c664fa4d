/*
 * Keeps search results for one query in a StateFlow. On creation, a coroutine in viewModelScope
 * sets the state to loading and collects page 1 of repository.search. loadPage does the same for
 * any page number. Each emission goes to a StateUpdateCollector built on this view model.
 */
package app.ui.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.ActionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tv.accedo.elevate.domain.model.cms.Page

internal class SearchPageViewModel(private val page: Page, title: String, private val query: String, private val repository: ActionHandler) : ViewModel() {

    private val _state = MutableStateFlow(CategoryDataState(title, true, 122))
    val state = _state.asStateFlow()
    /**
     * Same MutableStateFlow as state, so code holding this field can write the state directly.
     */
    @JvmField val mutableState = _state



    /** Loads one more page of the query's items after the ones shown. */
    suspend fun loadPage(page: Int) {
        _state.update { CategoryDataState.copy(it, null, true, false, 0, 0, 123) }
        repository.search(page, query).collect(StateUpdateCollector(this))
    }

    init {
        viewModelScope.launch {
            viewModelScope.launch {
                // The first search always asks for page 1.
                val list = 1
                while (true) {
                    val userContext = _state
                    val llStore = userContext.value
                    // Retry loop that reapplies the copy until no other write slipped in between
                    // the read and the set, with the same result as update in loadPage.
                    if (userContext.compareAndSet(llStore, CategoryDataState.copy(llStore, null, true, false, 0, 0, 123))) break
                }
                val router = StateUpdateCollector(this@SearchPageViewModel)
                repository.search(list, query).collect(router)
            }
        }
    }

}
