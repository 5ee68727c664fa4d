/*
 * Records the current query in recent searches inside one launched coroutine. It first deletes any
 * history entry with the same text, then adds a fresh entry stamped with the current time and the
 * session's active profile id.
 */
package search

import domain.SearchUseCases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import session.SessionManager
import app.data.repository.LocalDataSource as RecentSearchesRepository
import tv.accedo.elevate.domain.model.RecentSearchItem

internal fun CoroutineScope.submitSearchQuery(
    viewModel: SearchViewModel,
) {
    viewModel.run {
        launch {
            // The text is read when the coroutine starts, so a query typed after the launch is
            // what gets stored.
            val query = queryState.value.text
            // A query that is already in the history is moved to the top
            results.value.recentSearches.filterIsInstance<RecentSearchItem>().find { it.searchQuery == query }?.run {
                ((searchUseCases.recentSearchesRepository as SearchUseCases)
                    .recentSearchesRepository as RecentSearchesRepository)
                    .removeSearchItemFromRecentSearches(this)
            }
            val item = RecentSearchItem(
                searchQuery = query,
                lastSearchedAt = System.currentTimeMillis(),
                profileId = (recentSearchesRepository.session as SessionManager).preferences().activeProfileId
            )
            (recentSearchesRepository.repository.recentSearchesRepository as RecentSearchesRepository)
                .addSearchQueryToRecentSearches(item)
        }
    }
}
