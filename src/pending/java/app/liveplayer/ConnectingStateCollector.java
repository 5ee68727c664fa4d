package app.liveplayer;

import kotlinx.coroutines.CoroutineScope;

import app.playback.CastingStatus;
import ed.Function1;
import ed.Function2;
import m0.g3_2;
import qc.Unit;
import uc.Continuation;
import vc.CoroutineSingletons;
import wc.SuspendLambda;

/**
 * Reads the casting state once per run and reports only the CONNECTING case.
 */
public final class ConnectingStateCollector extends SuspendLambda implements Function2 {
    public final Function1 onConnecting;
    public final g3_2 state;

    public ConnectingStateCollector(Function1 onConnecting, g3_2 state, Continuation continuation) {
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
        ea.a.O1(obj);
        CastingStatus castingStatus = (CastingStatus) state.getValue();
        // Only true is ever sent, so leaving CONNECTING is not reported from here.
        if (castingStatus == CastingStatus.CONNECTING) {
            onConnecting.invoke(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
