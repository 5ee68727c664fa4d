package app.navigation3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import tv.accedo.elevate.app.ui.main.MainScreenViewModel
import app.settings2.PreferencesRepository
import app.settings2.dispatcher
import app.settings2.RepositoryUpdateBlock

/**
 * Suspend block launched by [MainScreenViewModel]: runs the repository update for
 * [timeoutMillis] on the repository's dispatcher.
 */
class ConfigRefreshLambda(
    private val viewModel: MainScreenViewModel,
    private val timeoutMillis: Long
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The data source must be a PreferencesRepository, or the cast throws before any
        // update runs.
        val repository = viewModel.applicationPreferencesRepository.dataSource as PreferencesRepository
        // Suspends until the update finishes on the repository's own dispatcher.
        withContext(repository.dispatcher) {
            RepositoryUpdateBlock(repository, timeoutMillis)(this)
        }
    }
}
