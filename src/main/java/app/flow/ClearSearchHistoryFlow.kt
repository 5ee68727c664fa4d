/*
 * Resets stored search state in sequence: local data, recent searches, three locale values blanked
 * and a flag set false.
 */
package app.flow

import app.state.SearchState

class ClearSearchHistoryFlow(
    private val state: SearchState
) {
    suspend operator fun invoke(): Result<Unit> {
        state.localDataSourceHolder.localDataSource.deleteAll()
        state.searchUseCases.localDataSource.clearRecentSearches()
        state.localeStore.savePrimaryValue("")
        state.localeStore.saveSecondaryValue("")
        state.localeStore.saveTertiaryValue("")
        state.localeStore.saveFlag(false)
        // The session is cleared last, and only its Result is returned to the caller.
        return state.accountRepository.clearSession()
    }
}
