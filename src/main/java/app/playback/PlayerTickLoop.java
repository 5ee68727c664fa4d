/*
 * Suspending handler that runs once for each long value it receives. invoke builds a fresh copy
 * bound to the same PipController owner and runs its body at once. The body rethrows a failed
 * result and otherwise sends PlayerUiState2.Tick through the owner's eventCallback. The number
 * itself is not passed on, so every value yields the same Tick.
 */
package app.playback;

public final class PlayerTickLoop extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PipController owner;

    public PlayerTickLoop(PipController owner, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new PlayerTickLoop(owner, continuation);
    }

    @Override
    public final Object invoke(Object value, Object arg) {
        // Throws ClassCastException unless value is a Number.
        long longValue = ((Number) value).longValue();
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) arg;
        PlayerTickLoop loop = (PlayerTickLoop) create(Long.valueOf(longValue), continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        loop.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        owner.eventCallback.invoke(PlayerUiState2.Tick);
        return kotlin.Unit.INSTANCE;
    }
}
