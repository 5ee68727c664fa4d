/*
 * Coroutine body with three arguments that resets one container's ModuleViewState. It receives a
 * flow collector and a Throwable, and it writes through a compareAndSet loop on the container's
 * MutableStateFlow, found by id in containerFlows. Neither the collector nor the Throwable affects
 * what is written. The copy uses fixed arguments ending in 999.
 */
package app.containers;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import tv.accedo.elevate.domain.model.cms.Container;

public final class ContainerErrorLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final ContainerStateManager $containerStateManager;
    public final Container $container;

    public ContainerErrorLambda(ContainerStateManager containerStateManager, Container container, Continuation continuation) {
        super(3, continuation);
        this.$containerStateManager = containerStateManager;
        this.$container = container;
    }

    /**
     * Each call builds a fresh instance that carries only the manager, the container and the
     * continuation, then runs the body at once with Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowCollector flowCollector = (FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        return new ContainerErrorLambda(this.$containerStateManager, this.$container, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableStateFlow moduleFlow;
        Object value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        moduleFlow = (MutableStateFlow) this.$containerStateManager.containerFlows.get(this.$container.getId());
        // If no flow exists for the id, nothing is written. Otherwise the loop retries until no
        // other writer has changed the value between the read and the swap.
        if (moduleFlow != null) {
            do {
                value = moduleFlow.getValue();
            } while (!moduleFlow.compareAndSet(value, ModuleViewState.copy((ModuleViewState) value, null, false, false, null, 0, 0, false, 999)));
        }
        return Unit.INSTANCE;
    }
}
