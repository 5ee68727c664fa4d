package app.liveplayer;

import androidx.media3.exoplayer.ExoPlayer;

import kotlinx.coroutines.CoroutineScope;

import app.di.MultiLambda;

import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel;

/**
 * Coroutine body that moves the player from the current view into this one and then asks for media
 * to resume.
 */
public final class PlayerAttachLambda extends wc.h_2 implements ed.n_2 {
    public final l6.l0_2 playerView;
    public final LivePlayerStateHolder playerState;
    public final SBTLivePlayerViewModel viewModel;
    public final m0.g3_2 stateFlow;
    public final m0.g3_2 exoPlayerState;

    public PlayerAttachLambda(l6.l0_2 playerView, LivePlayerStateHolder playerState, SBTLivePlayerViewModel viewModel, m0.g3_2 stateFlow, m0.g3_2 exoPlayerState, uc.d_2 completion) {
        super(2, completion);
        this.playerView = playerView;
        this.playerState = playerState;
        this.viewModel = viewModel;
        this.stateFlow = stateFlow;
        this.exoPlayerState = exoPlayerState;
    }

    @Override
    public final uc.d_2 create(Object obj, uc.d_2 completion) {
        return new PlayerAttachLambda(this.playerView, this.playerState, this.viewModel, this.stateFlow, this.exoPlayerState, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        PlayerAttachLambda lambda = (PlayerAttachLambda) create((CoroutineScope) obj, (uc.d_2) completion);
        qc.y_2 unit = qc.y_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        vc.a coroutineSingletons = vc.a.COROUTINE_SUSPENDED;
        ea.a.O1(obj);
        m0.g3_2 stateFlow = this.stateFlow;
        // Nothing happens unless the HeroScreen container check passes, a current view exists to
        // move from, and live playback is not stopped.
        if (uc.f_2.L0(uc.f_2.x0(stateFlow).containerType, HeroScreen.INSTANCE) && ((LivePlayerViewState) stateFlow.getValue()).currentView != null && !((LivePlayerViewState) stateFlow.getValue()).stopLivePlayback) {
            // The player is read from exoPlayerState when this runs, not when the lambda is
            // created.
            ExoPlayer exoPlayer = (ExoPlayer) this.exoPlayerState.getValue();
            l6.l0_2 currentView = ((LivePlayerViewState) stateFlow.getValue()).currentView;
            l6.l0_2 playerView = this.playerView;
            // Moves the player from the current view to this player view.
            l6.l0_2.k(exoPlayer, currentView, playerView);
            LivePlayerStateHolder livePlayerStateHolder = this.playerState;
            uc.f_2.a1(playerView, "playerView");
            livePlayerStateHolder.updateState(new MultiLambda(playerView, 11));
            // Resume is requested only after the holder's state has been updated with the new
            // view.
            this.viewModel.onEvent(ResumeMediaRequest.INSTANCE);
        }
        return qc.y_2.a;
    }
}
