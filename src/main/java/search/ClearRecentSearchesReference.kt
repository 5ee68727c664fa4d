/*
 * Adapts the view model into a no-argument callback; each call launches
 * clearHistoryStore.clearSearchHistory in viewModelScope and returns without waiting for it.
 */
package search

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Manages clearing of recent search history items.
 */
class ClearRecentSearchesReference(private val receiver: SearchViewModel) : () -> Unit {
    override fun invoke() {
        clearAllRecentSearches()
    }

    private fun clearAllRecentSearches() {
        receiver.viewModelScope.launch {
            receiver.clearHistoryStore.clearSearchHistory()
        }
    }
}
