/*
 * Coroutine body that reads a Compose State once and calls onConnecting with true if the value is
 * CastingStatus.CONNECTING; any other value leaves the callback uncalled. create makes a fresh
 * instance that shares the same callback and State but has the new continuation. invoke does that
 * and then runs invokeSuspend with Unit directly.
 */
package app.liveplayer;

import kotlinx.coroutines.CoroutineScope;

import app.playback.CastingStatus;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import androidx.compose.runtime.State;

public final class ConnectingStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onConnecting;
    public final State state;

    public ConnectingStateCollector(Function1 onConnecting, State state, Continuation continuation) {
        super(2, continuation);
        this.onConnecting = onConnecting;
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConnectingStateCollector(onConnecting, state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConnectingStateCollector connectingStateCollector = (ConnectingStateCollector) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        connectingStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed incoming result before state is read; no suspension point follows, so
        // one call completes the body.
        ResultKt.throwOnFailure(obj);
        // Reads the value at the moment the body runs; later changes to the State don't rerun it
        // by themselves.
        CastingStatus castingStatus = (CastingStatus) state.getValue();
        if (castingStatus == CastingStatus.CONNECTING) {
            onConnecting.invoke(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
