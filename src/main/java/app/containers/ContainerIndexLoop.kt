/*
 * Loads one container by calling loadContainerItems i + 1 times in sequence, and each call
 * suspends until its flow completes.
 */
package app.containers

import kotlinx.coroutines.CoroutineScope
import tv.accedo.elevate.domain.model.cms.Container

class ContainerIndexLoop(
    private val i: Int,
    private val j: Int,
    private val containerKey: Container,
    private val containerFlows: ContainerStateManager
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Loads pages j, j + 1, ..., j + i one after another.
        for (index in 0..i) {
            // With preload, the loop receives i = 2 and j = 1, so counts 1, 2 and 3 load in turn.
            ContainerStateManager.loadContainerItems(
                containerFlows,
                containerKey,
                j + index
            )
        }
    }
}
