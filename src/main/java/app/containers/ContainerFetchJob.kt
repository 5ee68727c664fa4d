/*
 * Coroutine body that ignores its scope and suspends until
 * ContainerStateManager.loadContainerItems has collected the given container's content for the
 * given count.
 */
package app.containers

import kotlinx.coroutines.CoroutineScope
import tv.accedo.elevate.domain.model.cms.Container

class ContainerFetchJob(
    private val containerStateManager: ContainerStateManager,
    private val container: Container,
    private val count: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ContainerStateManager.loadContainerItems(containerStateManager, container, count)
    }
}
