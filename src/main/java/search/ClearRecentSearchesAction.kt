/*
 * Clears the recent searches stored for the active profile, whose id is read from the session
 * preferences at call time.
 */
package search

suspend fun ClearRecentSearchesAction(vm: SearchViewModel) {
    val clearHistoryStore = vm.clearHistoryStore
    val activeProfileId = clearHistoryStore.session.preferences().activeProfileId
    clearHistoryStore.repository.dataSource.clearRecentSearchesForProfile(activeProfileId)
}
