/*
 * Writes each received stream URL into the view model's player state. create makes a new instance
 * for each emission holding the URL, and invoke runs it at once with Unit, so the state is updated
 * before invoke returns. The new state is built from the current one with PlayerViewState.copy,
 * which gets the URL as its third argument.
 */
package app.playback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import tv.accedo.elevate.feature.player.brightcove.BrightcoveViewModel;

public final class SetStreamUrlAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object url;
    public final BrightcoveViewModel viewModel;

    public SetStreamUrlAction(BrightcoveViewModel brightcoveViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = brightcoveViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetStreamUrlAction setStreamUrlAction = new SetStreamUrlAction(this.viewModel, continuation);
        setStreamUrlAction.url = obj;
        return setStreamUrlAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a String or null; any other type fails this cast with a
        // ClassCastException.
        SetStreamUrlAction setStreamUrlAction = (SetStreamUrlAction) create((String) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        setStreamUrlAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String url = (String) this.url;
        MutableStateFlow mutableStateFlow = this.viewModel.getPlayerState();
        // Reads the current state and rebuilds the copy whenever compareAndSet finds the state
        // changed in between, so a concurrent update to other fields is not replaced by a copy
        // made from stale values.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, PlayerViewState.copy((PlayerViewState) value, null, false, url, false, null, null, null, null, null, null, 0L, null, null, null, null, null, null, null, 0, 4194287)));
        return Unit.INSTANCE;
    }
}
