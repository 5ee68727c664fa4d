package app.playback;

import tv.accedo.elevate.feature.player.brightcove.PlayerActivity;

public final class ApplyLayoutState extends wc.h_2 implements ed.n_2 {
    public Object state;
    public final PlayerActivity activity;

    public ApplyLayoutState(PlayerActivity playerActivity, uc.d_2 continuation) {
        super(2, continuation);
        this.activity = playerActivity;
    }

    @Override
    public final uc.d_2 create(Object obj, uc.d_2 continuation) {
        ApplyLayoutState applyLayoutState = new ApplyLayoutState(this.activity, continuation);
        applyLayoutState.state = obj;
        return applyLayoutState;
    }

    @Override // ed.n_2
    public final Object invoke(Object obj, Object obj2) {
        ApplyLayoutState applyLayoutState = (ApplyLayoutState) create((PlayerViewState) obj, (uc.d_2) obj2);
        qc.y_2 unit = qc.y_2.a;
        applyLayoutState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        vc.a coroutineSingletons = vc.a.COROUTINE_SUSPENDED;
        ea.a.O1(obj);
        PlayerViewState playerViewState = (PlayerViewState) this.state;
        PlayerActivity playerActivity = this.activity;
        // Only the exact code "ar" switches the window to right-to-left (1 is RTL, 0 is LTR).
        // Forms such as "ar-SA" stay LTR.
        playerActivity.getWindow().getDecorView().setLayoutDirection(uc.f_2.L0(playerViewState.localeCode, "ar") ? 1 : 0);
        // The direction is set before rendering, so the new state is laid out with it. The
        // controls are updated after the state is rendered.
        PlayerActivity.renderState(playerActivity, playerViewState);
        PlayerActivity.updateControls(playerActivity, playerViewState);
        return qc.y_2.a;
    }
}
