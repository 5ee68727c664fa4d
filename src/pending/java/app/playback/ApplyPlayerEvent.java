package app.playback;

import app.playback.CastingStatus;
import tv.accedo.elevate.feature.player.brightcove.PlayerActivity;

/**
 * Forwards each CastingStatus to PlayerActivity.handleCastingStatus while the activity collects
 * the flow.
 */
public final class ApplyPlayerEvent extends wc.h_2 implements ed.n_2 {
    public Object event;
    public final PlayerActivity activity;

    public ApplyPlayerEvent(PlayerActivity playerActivity, uc.d_2 continuation) {
        super(2, continuation);
        this.activity = playerActivity;
    }

    @Override
    public final uc.d_2 create(Object obj, uc.d_2 continuation) {
        ApplyPlayerEvent applyPlayerEvent = new ApplyPlayerEvent(this.activity, continuation);
        applyPlayerEvent.event = obj;
        return applyPlayerEvent;
    }

    @Override // ed.n_2
    public final Object invoke(Object obj, Object obj2) {
        // A value of any other type fails here with ClassCastException.
        ApplyPlayerEvent applyPlayerEvent = (ApplyPlayerEvent) create((CastingStatus) obj, (uc.d_2) obj2);
        qc.y_2 unit = qc.y_2.a;
        applyPlayerEvent.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        vc.a coroutineSingletons = vc.a.COROUTINE_SUSPENDED;
        ea.a.O1(obj);
        PlayerActivity.handleCastingStatus(this.activity, (CastingStatus) this.event);
        return qc.y_2.a;
    }
}
