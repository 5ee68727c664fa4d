/*
 * Coroutine body that swaps one container's ModuleViewState for a copy built from fixed arguments.
 * It finds the container's MutableStateFlow by id in the ContainerStateManager's containerFlows
 * map, and it does nothing when no flow is registered. Each run gets a fresh instance from create
 * before invokeSuspend does the work.
 */
package app.containers;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import tv.accedo.elevate.domain.model.cms.Container;

public final class ClearLoadingLambda extends SuspendLambda implements Function2<Object, Object, Object> {

  public final ContainerStateManager $containerStateManager;
  public final Container $container;

  public ClearLoadingLambda(ContainerStateManager containerStateManager, Container container, Continuation continuation) {
    super(2, continuation);
    this.$containerStateManager = containerStateManager;
    this.$container = container;
  }

  /**
   * Builds a new instance over the same manager and container, so each launch runs on its own
   * continuation.
   */
  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new ClearLoadingLambda(this.$containerStateManager, this.$container, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((ClearLoadingLambda) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    MutableStateFlow mutableStateFlow = (MutableStateFlow) this.$containerStateManager.containerFlows.get(this.$container.getId());
    if (mutableStateFlow != null) {
      Object value;
      // This loop reads the value and then calls compareAndSet. If another writer changes the
      // state in between, the swap fails and the copy is rebuilt from the newer value, so that
      // concurrent update is not overwritten.
      do {
        value = mutableStateFlow.getValue();
      } while (!mutableStateFlow.compareAndSet(value, ModuleViewState.copy((ModuleViewState) value, null, true, false, null, 0, 0, false, 967)));
    }
    return Unit.INSTANCE;
  }
}
