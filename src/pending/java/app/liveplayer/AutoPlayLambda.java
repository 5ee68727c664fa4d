package app.liveplayer;

import kotlinx.coroutines.CoroutineScope;

import app.home.ModifierLambdas;
import app.di.MultiLambda;

import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel;

/**
 * Coroutine body that puts this player view into the state holder and reports its size. It runs
 * only for the HeroScreen container.
 */
public final class AutoPlayLambda extends wc.h_2 implements ed.n_2 {
    public final LivePlayerStateHolder playerState;
    public final l6.l0_2 playerView;
    public final SBTLivePlayerViewModel viewModel;
    public final m0.g3_2 stateFlow;
    public final m0.b1_2 width;
    public final m0.b1_2 height;

    public AutoPlayLambda(LivePlayerStateHolder playerState, l6.l0_2 playerView, SBTLivePlayerViewModel viewModel, m0.g3_2 stateFlow, m0.b1_2 width, m0.b1_2 height, uc.d_2 completion) {
        super(2, completion);
        this.playerState = playerState;
        this.playerView = playerView;
        this.viewModel = viewModel;
        this.stateFlow = stateFlow;
        this.width = width;
        this.height = height;
    }

    @Override
    public final uc.d_2 create(Object obj, uc.d_2 completion) {
        return new AutoPlayLambda(this.playerState, this.playerView, this.viewModel, this.stateFlow, this.width, this.height, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        AutoPlayLambda lambda = (AutoPlayLambda) create((CoroutineScope) obj, (uc.d_2) completion);
        qc.y_2 unit = qc.y_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        vc.a coroutineSingletons = vc.a.COROUTINE_SUSPENDED;
        ea.a.O1(obj);
        m0.g3_2 stateFlow = this.stateFlow;
        if (uc.f_2.L0(uc.f_2.x0(stateFlow).containerType, HeroScreen.INSTANCE)) {
            String heroPlayerRoute = ((LivePlayerViewState) stateFlow.getValue()).heroPlayerRoute;
            // Only when no hero player route is set yet.
            if (heroPlayerRoute == null || heroPlayerRoute.length() == 0) {
                LivePlayerStateHolder livePlayerStateHolder = this.playerState;
                livePlayerStateHolder.updateState(new ModifierLambdas(19));
                // playbackPaused is a plain field outside the state flow. Changing it does not
                // notify collectors.
                livePlayerStateHolder.playbackPaused = false;
                l6.l0_2 playerView = this.playerView;
                uc.f_2.a1(playerView, "playerView");
                livePlayerStateHolder.updateState(new MultiLambda(playerView, 11));
                // Width and height are read once, at run time, and turned into strings with
                // String.valueOf. For example, an int width of 1920 becomes "1920".
                AspectRatioChange aspectRatioChange = new AspectRatioChange(new qc.j_2(String.valueOf(((m0.n2_2) this.width).h()), String.valueOf(((m0.n2_2) this.height).h())));
                // The ratio event is sent only after both state updates, so the holder already
                // references this view.
                this.viewModel.onEvent(aspectRatioChange);
            }
        }
        return qc.y_2.a;
    }
}
