package search

import domain.SearchUseCases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.data.repository.LocalDataSource as RecentSearchesRepository
import tv.accedo.elevate.domain.model.RecentSearchItem

/**
 * Handles item removal from recent searches history.
 */
internal fun CoroutineScope.removeRecentSearch(
    viewModel: SearchViewModel,
    item: RecentSearchItem,
) = launch {
    ((viewModel.searchUseCases.recentSearchesRepository as SearchUseCases)
        .recentSearchesRepository as RecentSearchesRepository)
        .removeSearchItemFromRecentSearches(item)
}
