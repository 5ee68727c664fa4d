/*
 * Forwards each emitted CastingStatus to PlayerActivity.handleCastingStatus. create builds a new
 * instance for each emission, carrying the activity and storing the status in event. invoke runs
 * it at once with Unit and returns Unit, so the status is handled before invoke returns.
 */
package app.playback;

import app.playback.CastingStatus;
import tv.accedo.elevate.feature.player.brightcove.PlayerActivity;

public final class ApplyPlayerEvent extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object event;
    public final PlayerActivity activity;

    public ApplyPlayerEvent(PlayerActivity playerActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = playerActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ApplyPlayerEvent applyPlayerEvent = new ApplyPlayerEvent(this.activity, continuation);
        applyPlayerEvent.event = obj;
        return applyPlayerEvent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CastingStatus; any other type fails this cast with a
        // ClassCastException before the handler runs.
        ApplyPlayerEvent applyPlayerEvent = (ApplyPlayerEvent) create((CastingStatus) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        applyPlayerEvent.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // event is the value create stored; on an instance that create did not build, event is
        // still null and null reaches the handler.
        PlayerActivity.handleCastingStatus(this.activity, (CastingStatus) this.event);
        return kotlin.Unit.INSTANCE;
    }
}
