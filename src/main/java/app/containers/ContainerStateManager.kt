/*
 * Keeps one MutableStateFlow of ModuleViewState per container id and combines them into the
 * ContainersViewState the UI observes. updateProfile filters the containers, stores the profile
 * and calls restartLoading. That cancels the previous loadJob and launches a ContainersLoadJob,
 * which fans out to per-container jobs that end in loadContainerItems. updateProfile must run
 * before any load, since loadContainerItems reads localProfileState. addContainers appends ids it
 * has not seen and loads only those.
 */
package app.containers

import app.account.TransformingFlow
import app.usecase.ChannelTheme
import app.flow.ContainerContentFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import tv.accedo.elevate.domain.model.AuthState
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.account.ProfileType
import tv.accedo.elevate.domain.model.cms.Container

class ContainerStateManager(
    containers: List<Container>,
    coroutineScope: CoroutineScope,
    firstLoaded: Boolean,
    theme: ChannelTheme
) {
    val scope: CoroutineScope = coroutineScope

    private val repository: ChannelTheme = theme

    val containers: ArrayList<Container> = ArrayList(containers)

    val preload: Boolean = firstLoaded

    var loadJob: Job? = null

    var authState: AuthState? = null

    lateinit var localProfileState: Profile

    /**
     * If two constructor containers share an id, toMap keeps the flow of the later one.
     */
    @JvmField val containerFlows = containers.map { container ->
        container.id to MutableStateFlow(ModuleViewState(container))
    }.toMap().toMutableMap()

    /**
     * combine reads containerFlows only once, here, so flows added later by addContainers never
     * reach uiState. WhileSubscribed(5000L) keeps the upstream running for five seconds after the
     * last collector leaves.
     */
    val uiState = TransformingFlow<ContainersViewState>(
        combine(*containerFlows.values.toTypedArray()) { states ->
            states.toList()
        },
        containers,
        3
    ).stateIn(scope, SharingStarted.WhileSubscribed(5000L), ContainersViewState.Companion)

    fun snapshotContainerFlows(): Map<String, StateFlow<ModuleViewState>> =
        containerFlows.mapValues { it.value.asStateFlow() }

    fun addContainers(listOfContainers: List<Container>, initialState: Map<String, ModuleViewState>) {
        // Ids already present are dropped, so repeating a call with the same list creates no flows
        // and launches nothing.
        val existingIds = containerFlows.map { it.key }
        val filteredContainers = listOfContainers.filterNot { it.id in existingIds }
        if (filteredContainers.isNotEmpty()) {
            this.containers += filteredContainers

            val newContainerFlows = filteredContainers.map {
                it.id to MutableStateFlow(initialState[it.id] ?: ModuleViewState(it))
            }.toMap().toMutableMap()
            this.containerFlows += newContainerFlows

            // Only the new containers are loaded, beside the load job still running, which
            // keeps loading the containers it holds.
            scope.launch(block = ContainersLoadJob(filteredContainers, this, 1, if (preload) 2 else 0))
        }
    }

    fun updateProfile(profile: Profile, state: AuthState) {
        // Profile-bound containers are only loaded for signed-in users.
        val containers = if (!state.isLoggedIn) {
            this.containers.filter { container ->
                container.contentEndpointType != Container.ContentEndpointType.PROFILE
            }
        } else {
            this.containers
        }

        // Adult keeps the containers without showIfKids and Kid keeps only those with it, so no
        // container appears for both profile types.
        val filteredContainers = containers.filter { container ->
            when (profile.profileType) {
                ProfileType.Adult -> !container.showIfKids
                ProfileType.Kid -> container.showIfKids
            }
        }
        // Both values are set before the launch so that the new loads read this profile.
        authState = state
        localProfileState = profile
        restartLoading(filteredContainers)
    }

    fun restartLoading(containers: List<Container>) {
        val extraPages = if (preload) 2 else 0
        // Cancelling reaches every per-container load from the previous call, because those loads
        // run as children of that job. Loads launched by addContainers are separate jobs and keep
        // running.
        loadJob?.cancel()
        loadJob = scope.launch(
            block = ContainersLoadJob(
                listOfContainers = containers,
                containerStateManager = this@ContainerStateManager,
                i = 1,
                j = extraPages
            )
        )
    }

    companion object {

        suspend fun loadContainerItems(containerFlow: ContainerStateManager, container: Container, count: Int) {
            // Throws UninitializedPropertyAccessException if updateProfile has not yet set
            // localProfileState.
            val profile = containerFlow.localProfileState

            // onStart and onCompletion run once per collection, so a container loaded for counts
            // 1, 2 and 3 gets three start and completion pairs.
            flow(ContainerContentFlow(container, containerFlow.repository, count, profile))
                .onStart(ContainerLoadStartAction(containerFlow, container))
                .onCompletion(ContainerLoadCompletionAction(containerFlow, container))
                .collect(ContainerItemsCollector(containerFlow, container, count))
        }
    }
}
