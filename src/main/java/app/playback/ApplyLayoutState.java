/*
 * Applies each emitted PlayerViewState to the player screen: it sets the window's layout direction
 * from the state's locale code, then hands the state to the activity's render and control-update
 * routines. create makes a fresh instance for each emission, holding the activity and the emitted
 * state, and invoke runs that instance's body at once with Unit, so instances share only the
 * activity.
 */
package app.playback;

import tv.accedo.elevate.feature.player.brightcove.PlayerActivity;

public final class ApplyLayoutState extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object state;
    public final PlayerActivity activity;

    public ApplyLayoutState(PlayerActivity playerActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = playerActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ApplyLayoutState applyLayoutState = new ApplyLayoutState(this.activity, continuation);
        // The emitted value is kept on the new instance, not on this one, so invokeSuspend must
        // run on the instance create returns.
        applyLayoutState.state = obj;
        return applyLayoutState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ApplyLayoutState applyLayoutState = (ApplyLayoutState) create((PlayerViewState) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // invokeSuspend is given Unit as its result, so the throwOnFailure check at its start
        // passes and the body runs to the end before invoke returns.
        applyLayoutState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        PlayerViewState playerViewState = (PlayerViewState) this.state;
        PlayerActivity playerActivity = this.activity;
        // Direction 1 is right-to-left and 0 is left-to-right; only the exact code "ar" gives 1,
        // so "AR" or "ar-SA" stay left-to-right. It is set before the render and control updates
        // so those run with the direction already in place.
        playerActivity.getWindow().getDecorView().setLayoutDirection(kotlin.jvm.internal.Intrinsics.areEqual(playerViewState.localeCode, "ar") ? 1 : 0);
        PlayerActivity.renderState(playerActivity, playerViewState);
        PlayerActivity.updateControls(playerActivity, playerViewState);
        return kotlin.Unit.INSTANCE;
    }
}
