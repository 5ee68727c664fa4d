/*
 * Observes the active profile's recent searches and pushes each emitted list into the view model.
 * collectLatest cancels an unfinished update when a newer list arrives.
 */
package search

import kotlinx.coroutines.flow.collectLatest

suspend fun RecentSearchesObserver(vm: SearchViewModel) {
    val historyStore = vm.historyStore
    val activeProfileId = historyStore.session.preferences().activeProfileId
    historyStore.repository.dataSource.observeRecentSearchesForProfile(activeProfileId)
        .collectLatest { recentSearches -> updateRecentSearches(vm, recentSearches) }
}
