/*
 * Reacts to a container request by launching a ContainerFetchJob for that container and count in
 * the state manager's scope, and returns before the load finishes.
 */
package app.containers

import kotlinx.coroutines.launch
import tv.accedo.elevate.domain.model.cms.Container

class ContainerClickHandler(
    private val viewModel: ContainersViewModel,
    private val mode: Int
) : (Container, Int) -> Unit {
    override fun invoke(container: Container, count: Int) {
        when (mode) {
            0 -> {
                val containerStateManager = viewModel.stateManager
                // This job is not stored in loadJob, so restartLoading does not cancel it.
                containerStateManager.scope.launch(block = ContainerFetchJob(containerStateManager, container, count))
            }
            else -> {
                val containerStateManager = viewModel.stateManager
                containerStateManager.scope.launch(block = ContainerFetchJob(containerStateManager, container, count))
            }
        }
    }
}
