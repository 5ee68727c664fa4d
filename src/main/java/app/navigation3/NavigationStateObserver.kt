/*
 * Collects the scope provider's state flow with a MainScreenLoadCoroutine handler; collectLatest
 * cancels a still-running handler when a newer value arrives.
 */
package app.navigation3

import app.containers.ContainersStateManagerFactory
import kotlinx.coroutines.flow.collectLatest
import tv.accedo.elevate.app.ui.main.MainScreenViewModel

class NavigationStateObserver(private val viewModel: MainScreenViewModel, private val navState: ContainersStateManagerFactory) {
    suspend fun observe() {
        viewModel.scopeProvider.stateFlow().collectLatest(MainScreenLoadCoroutine(viewModel, navState, null) as suspend (Any?) -> Unit)
    }
}
