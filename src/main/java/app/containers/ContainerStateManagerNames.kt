package app.containers

// The names ContainerStateManager gives its load callbacks.
@Suppress("UNCHECKED_CAST")
fun ContainerLoadStartAction(manager: ContainerStateManager, container: tv.accedo.elevate.domain.model.cms.Container) =
    ClearLoadingLambda(manager, container, null) as suspend kotlinx.coroutines.flow.FlowCollector<Result<Any?>>.() -> Unit

@Suppress("UNCHECKED_CAST")
fun ContainerLoadCompletionAction(manager: ContainerStateManager, container: tv.accedo.elevate.domain.model.cms.Container) =
    ContainerErrorLambda(manager, container, null) as suspend kotlinx.coroutines.flow.FlowCollector<Result<Any?>>.(Throwable?) -> Unit
typealias ContainerItemsCollector = ContainerFetchCollector

/** ModuleViewState with every default but the container (Kotlin's default-argument call). */
fun ModuleViewState(container: tv.accedo.elevate.domain.model.cms.Container) = ModuleViewState(container, 1022)

val ContainerStateManager.localAuthState get() = authState

/** The same Kid / Adult rule updateProfile applies: Kid profiles keep showIfKids containers only. */
fun ContainerStateManager.filterByProfile(
    containers: List<tv.accedo.elevate.domain.model.cms.Container>,
    profile: tv.accedo.elevate.domain.model.account.Profile,
) = containers.filter { container ->
    when (profile.profileType) {
        tv.accedo.elevate.domain.model.account.ProfileType.Adult -> !container.showIfKids
        tv.accedo.elevate.domain.model.account.ProfileType.Kid -> container.showIfKids
    }
}
