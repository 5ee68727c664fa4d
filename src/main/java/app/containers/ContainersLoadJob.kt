/*
 * Starts one ContainerLoadJob per container as async children of the given scope, so containers
 * load concurrently. It suspends until all of them, including the loops they launch, finish, and a
 * failure in one child cancels its siblings.
 */
package app.containers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import tv.accedo.elevate.domain.model.cms.Container

class ContainersLoadJob(
    private val listOfContainers: List<Container>,
    private val containerStateManager: ContainerStateManager,
    private val i: Int,
    private val j: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val deferredJobs = listOfContainers.map { container ->
            scope.async(block = ContainerLoadJob(i, j, container, containerStateManager))
        }
        deferredJobs.awaitAll()
    }
}
