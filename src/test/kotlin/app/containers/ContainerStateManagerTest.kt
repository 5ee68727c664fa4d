/*
 * Checks how ContainerStateManager combines per-container flows into the page state. The page
 * reports an error with no content only while every container is in error, and recovers once one
 * of them has items.
 */
package app.containers

import app.usecase.ChannelTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertTrue
import org.junit.Test
import tv.accedo.elevate.domain.model.cms.Container

class ContainerStateManagerTest {
    /**
     * items.size is passed as the total item count so that each built state is self-consistent.
     */
    private fun state(container: Container, items: List<Any>, isError: Boolean) =
        ModuleViewState(container, container.template, items, false, isError, null, 1, items.size, false, true)

    @Test
    fun aPageIsAnErrorOnlyWhileEveryContainerFailed() = runBlocking {
        val first = Container(id = "a", template = Container.Template.Carousel(Container.ItemType.Wide))
        val second = Container(id = "b", template = Container.Template.Carousel(Container.ItemType.Wide))
        // A SupervisorJob keeps one failing child from cancelling the scope. The scope is
        // cancelled at the end so the manager's collectors stop.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val manager = ContainerStateManager(listOf(first, second), scope, false, ChannelTheme(null, null))

        manager.containerFlows.getValue("a").value = state(first, emptyList(), true)
        manager.containerFlows.getValue("b").value = state(second, emptyList(), true)
        val failed = withTimeout(5_000) { manager.uiState.first { it.isError } }
        assertTrue(failed.hasNoContent)

        manager.containerFlows.getValue("b").value = state(second, listOf("item"), false)
        val recovered = withTimeout(5_000) { manager.uiState.first { !it.isError } }
        assertTrue(!recovered.hasNoContent)
        scope.cancel()
    }
}
