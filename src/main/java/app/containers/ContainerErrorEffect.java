/*
 * Runs as the body of a launched coroutine: it reads the latest ModuleViewState from the Compose
 * state holder and, if that snapshot carries an error descriptor, passes it to the caller's
 * callback. It finishes without suspending and returns Unit.
 */
package app.containers;

import kotlinx.coroutines.CoroutineScope;

import app.error.ErrorDescriptor;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import androidx.compose.runtime.State;

// Reports the container's error to the caller whenever the error type changes.
public final class ContainerErrorEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $onContainerError;
    public final State $viewStateHolder;

    public ContainerErrorEffect(Function1 onContainerError, State viewStateHolder, Continuation continuation) {
        super(2, continuation);
        this.$onContainerError = onContainerError;
        this.$viewStateHolder = viewStateHolder;
    }

    /**
     * Builds a fresh instance that shares the callback and state holder but is bound to the new
     * continuation; the launch argument obj is not kept.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ContainerErrorEffect(this.$onContainerError, this.$viewStateHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be the CoroutineScope, and the body runs at once with Unit as
        // the resume value.
        ContainerErrorEffect effect = (ContainerErrorEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The state is read when the body runs, not when the lambda was built, so the holder's
        // value at that moment decides the reported error.
        ErrorDescriptor errorType = ((ModuleViewState) this.$viewStateHolder.getValue()).errorType;
        if (errorType != null) {
            this.$onContainerError.invoke(errorType);
        }
        return Unit.INSTANCE;
    }
}
