package app.containers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tv.accedo.elevate.domain.model.cms.Container

class ContainerLoadJob(
    val i: Int,
    val j: Int,
    private val containerKey: Container,
    private val containerFlows: ContainerStateManager
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The arguments cross over: this j becomes the loop's i and this i its start page.
        // Launching as a child of this job's scope returns at once.
        scope.launch(block = ContainerIndexLoop(j, i, containerKey, containerFlows))
    }
}
