/*
 * ViewModel that builds a ContainerStateManager for its container list in the view model's
 * coroutine scope, and exposes the manager's UI state as states. getStateFlows pairs each
 * container with the per-container flow the manager holds under that container's id. When no flow
 * exists, it falls back to a new standalone flow.
 */
package app.containers;

import androidx.lifecycle.ViewModel;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.collections.CollectionsKt;

import androidx.lifecycle.ViewModelKt;

import kotlin.collections.MapsKt;

import app.di.ScopedProviderFactory;

import kotlin.jvm.internal.Intrinsics;

import tv.accedo.elevate.domain.model.cms.Container;

public final class ContainersViewModel extends ViewModel {
  public final List<Container> containers;

  public final ContainerStateManager stateManager;
  public final StateFlow<ContainersViewState> states;
  public ContainersViewModel(List containers, ContainersStateManagerFactory containersStateManagerFactory) {

    Intrinsics.checkNotNullParameter(containers, "containers");
    Intrinsics.checkNotNullParameter(containersStateManagerFactory, "containersStateManagerFactory");
    this.containers = containers;
    CoroutineScope scope = ViewModelKt.getViewModelScope(this);
    // The factory is cast to ScopedProviderFactory, so any other factory implementation fails here
    // with ClassCastException.
    stateManager = ((ScopedProviderFactory) containersStateManagerFactory).create(containers, scope);
    this.states = stateManager.getUiState();
  }
  public final LinkedHashMap<Container, StateFlow<ModuleViewState>> getStateFlows() {
    Iterable $this$associateWith$iv = this.containers;
    // For example, 4 containers give mapCapacity(4) = 6, which is raised to the floor of 16. An
    // iterable that is not a Collection counts as 10.
    int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault($this$associateWith$iv, 10));
    LinkedHashMap destination$iv$iv = new LinkedHashMap(capacity < 16 ? 16 : capacity);
    Iterator iterator = $this$associateWith$iv.iterator();

    while(iterator.hasNext()) {
      Object element$iv$iv = iterator.next();
      Object elementKey$iv$iv = element$iv$iv;
      Container container = (Container) element$iv$iv;
      // A new snapshot is taken for each container. The fallback flow is built even when an entry
      // exists, because getOrDefault's argument is evaluated first, and the fallback is never
      // inserted into the snapshot. The LinkedHashMap keeps list order, and an equal container
      // later in the list overwrites an earlier one.
      StateFlow stateFlow = (StateFlow) this.stateManager.snapshotContainerFlows().getOrDefault(container.getId(), FlowKt.asStateFlow(StateFlowKt.MutableStateFlow(new ModuleViewState(container, 1022))));

      destination$iv$iv.put(elementKey$iv$iv, stateFlow);
    }

    return destination$iv$iv;
  }
}
