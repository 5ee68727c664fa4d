package usecase

import domain.SearchUseCases
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import session.SessionManager
import tv.accedo.elevate.domain.model.RecentSearchItem

/**
 * Recent searches of the active profile: observe and clear. The active profile is looked up on
 * each call.
 */
open class RecentSearchesUseCase(val repository: SearchUseCases, val session: SessionManager) {

    // The profile id is read once, so a later profile switch keeps observing the old profile.
    fun recentSearches(): Flow<List<RecentSearchItem>> = flow {
        emitAll(repository.dataSource.observeRecentSearchesForProfile(session.preferences().activeProfileId))
    }

    // Only the currently active profile's history is cleared.
    suspend fun clearSearchHistory() {
        repository.dataSource.clearRecentSearchesForProfile(session.preferences().activeProfileId)
    }
}
