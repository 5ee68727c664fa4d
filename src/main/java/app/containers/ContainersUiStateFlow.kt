package app.containers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tv.accedo.elevate.domain.model.cms.Container

/**
 * The screen-level view state of a set of containers, from their combined module states. This
 * stands for TransformingFlow kind 3 (whose adapter, app.flow.FlowCollectorAdapter, is missing):
 * an error only when every container failed, no content when every container finished empty.
 */
class ContainersUiStateFlow(
    private val states: Flow<List<ModuleViewState>>,
    private val containers: List<Container>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Flow<ContainersViewState> by states.map({ list ->
    ContainersViewState(
        false,
        list.isNotEmpty() && list.all { it.isError },
        containers.isEmpty() || list.all { !it.isLoading && it.items.isEmpty() },
    )
})
