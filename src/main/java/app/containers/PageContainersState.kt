package app.containers

import kotlinx.coroutines.flow.StateFlow
import tv.accedo.elevate.domain.model.cms.Container
import tv.accedo.elevate.domain.model.cms.Page

/** One main-screen page with the state flows of its visible containers, in page order. */
data class PageContainersState(
    val page: Page,
    val initialPage: Page,
    val containers: Map<Container, StateFlow<ModuleViewState>>,
) {
    val states: Map<Container, StateFlow<ModuleViewState>> get() = containers

    val isEmpty: Boolean get() = containers.isEmpty()
}
