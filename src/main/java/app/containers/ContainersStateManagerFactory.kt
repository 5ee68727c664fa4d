package app.containers

import kotlinx.coroutines.CoroutineScope
import tv.accedo.elevate.domain.model.cms.Container

/** Assisted factory of the containers state manager (ScopedProviderFactory in the DI graph). */
interface ContainersStateManagerFactory {
    fun create(containers: List<Container>, scope: CoroutineScope): ContainerStateManager
}
