/*
 * Coroutine body that acts only while the live player's view state is in the hero container and no
 * hero route is set yet. In that case it applies the hero-on-current-route reducer, clears the
 * paused flag, passes this player view to the holder through a reducer, and reports the current
 * width and height to the view model. It reads the shared view state through a Compose State and
 * changes it only through the LivePlayerStateHolder's reducers. It runs to completion without
 * suspending.
 */
package app.liveplayer;

import kotlinx.coroutines.CoroutineScope;

import app.di.MultiLambda;

import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableIntState;
import androidx.media3.ui.PlayerView;
import kotlin.Pair;

public final class AutoPlayLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LivePlayerStateHolder playerState;
    public final PlayerView playerView;
    public final SBTLivePlayerViewModel viewModel;
    public final State stateFlow;
    public final MutableIntState width;
    public final MutableIntState height;

    public AutoPlayLambda(LivePlayerStateHolder playerState, PlayerView playerView, SBTLivePlayerViewModel viewModel, State stateFlow, MutableIntState width, MutableIntState height, Continuation completion) {
        // The arity is 2: the coroutine scope and the continuation.
        super(2, completion);
        this.playerState = playerState;
        this.playerView = playerView;
        this.viewModel = viewModel;
        this.stateFlow = stateFlow;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each launch gets a fresh instance bound to the new continuation, sharing the same
        // captured holder, view, view model and states.
        return new AutoPlayLambda(this.playerState, this.playerView, this.viewModel, this.stateFlow, this.width, this.height, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        AutoPlayLambda lambda = (AutoPlayLambda) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its result is dropped and Unit is returned directly.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        State stateFlow = this.stateFlow;
        // Containers compare by type, so any HeroScreen matches; a MiniScreen container skips
        // everything below.
        if (Intrinsics.areEqual(((LivePlayerViewState) stateFlow.getValue()).containerType, HeroScreen.INSTANCE)) {
            String heroPlayerRoute = ((LivePlayerViewState) stateFlow.getValue()).heroPlayerRoute;
            // Only when no hero player route is set yet.
            if (heroPlayerRoute == null || heroPlayerRoute.length() == 0) {
                LivePlayerStateHolder livePlayerStateHolder = this.playerState;
                livePlayerStateHolder.updateState(LiveStateUpdates.heroOnCurrentRoute());
                // Cleared after the reducer, so the holder treats playback as running again.
                livePlayerStateHolder.playbackPaused = false;
                PlayerView playerView = this.playerView;
                Intrinsics.checkNotNullParameter(playerView, "playerView");
                livePlayerStateHolder.updateState(new MultiLambda(playerView, 11));
                // The sizes are sent as decimal strings; for example, 1920 and 1080 become the
                // pair ("1920", "1080").
                AspectRatioChange aspectRatioChange = new AspectRatioChange(new Pair(String.valueOf(this.width.getIntValue()), String.valueOf(this.height.getIntValue())));
                this.viewModel.onEvent(aspectRatioChange);
            }
        }
        return Unit.INSTANCE;
    }
}
