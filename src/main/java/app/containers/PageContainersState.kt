package app.containers

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.flow.StateFlow
import tv.accedo.elevate.domain.model.cms.Container
import tv.accedo.elevate.domain.model.cms.Page

/** One main-screen page with the state flows of its visible containers, in page order. */
data class PageContainersState @JvmOverloads constructor(
    val page: Page,
    val initialPage: Page,
    val containers: Map<Container, StateFlow<ModuleViewState>>,
    /** The page's scroll, kept with its flow so a reselect of the page can return it to the top. */
    val scrollPosition: ScrollState = ScrollState(0),
) {
    val states: Map<Container, StateFlow<ModuleViewState>> get() = containers

    val isEmpty: Boolean get() = containers.isEmpty()
}
