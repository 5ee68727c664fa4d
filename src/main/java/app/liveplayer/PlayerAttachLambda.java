/*
 * Coroutine body that moves the shared ExoPlayer from the view held in the state onto this player
 * view. It then passes the new view to the holder through a reducer and asks the view model to
 * resume. It acts only when the state is in the hero container, already has a current view and
 * live playback is not stopped; otherwise it does nothing. It completes without suspending.
 */
package app.liveplayer;

import androidx.media3.exoplayer.ExoPlayer;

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
import androidx.media3.ui.PlayerView;

public final class PlayerAttachLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerView playerView;
    public final LivePlayerStateHolder playerState;
    public final SBTLivePlayerViewModel viewModel;
    public final State stateFlow;
    public final State exoPlayerState;

    public PlayerAttachLambda(PlayerView playerView, LivePlayerStateHolder playerState, SBTLivePlayerViewModel viewModel, State stateFlow, State exoPlayerState, Continuation completion) {
        super(2, completion);
        this.playerView = playerView;
        this.playerState = playerState;
        this.viewModel = viewModel;
        this.stateFlow = stateFlow;
        this.exoPlayerState = exoPlayerState;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // A fresh instance per launch, with the same captured values.
        return new PlayerAttachLambda(this.playerView, this.playerState, this.viewModel, this.stateFlow, this.exoPlayerState, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        PlayerAttachLambda lambda = (PlayerAttachLambda) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        State stateFlow = this.stateFlow;
        // Example: a MiniScreen container, a null current view or stopLivePlayback set to true
        // each skip the switch.
        if (Intrinsics.areEqual(((LivePlayerViewState) stateFlow.getValue()).containerType, HeroScreen.INSTANCE) && ((LivePlayerViewState) stateFlow.getValue()).currentView != null && !((LivePlayerViewState) stateFlow.getValue()).stopLivePlayback) {
            // The ExoPlayer is read from its state when the body runs, not when the lambda was
            // built.
            ExoPlayer exoPlayer = (ExoPlayer) this.exoPlayerState.getValue();
            PlayerView currentView = ((LivePlayerViewState) stateFlow.getValue()).currentView;
            PlayerView playerView = this.playerView;
            // Moves the player from the current view to this player view.
            PlayerView.switchTargetView(exoPlayer, currentView, playerView);
            LivePlayerStateHolder livePlayerStateHolder = this.playerState;
            Intrinsics.checkNotNullParameter(playerView, "playerView");
            // Applied after the switch, so the holder hears of the new view only once the player
            // is on it.
            livePlayerStateHolder.updateState(new MultiLambda(playerView, 11));
            // Resume is requested last, with the player already on the new view.
            this.viewModel.onEvent(ResumeMediaRequest.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
