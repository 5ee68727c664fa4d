package app.liveplayer2;

import app.liveplayer.LivePlayerStateHolder;

import ed.n_2;

import kotlinx.coroutines.CoroutineScope;

import m0.a1_2;
import m0.l2_2;

import qc.y_2;

import app.support.t2;

/**
 * Each launch sets the holder's playing flag once, from the current scroll position and threshold,
 * without suspending.
 */
public final class PlayerVisibilityUpdater extends wc.h_2 implements n_2 {
    public final LivePlayerStateHolder $viewsManager;
    public final t2 $scrollState;
    public final a1_2 $scrollThreshold;

    public PlayerVisibilityUpdater(LivePlayerStateHolder viewsManager, t2 scrollState, a1_2 scrollThreshold, uc.d_2 continuation) {
        super(2, continuation);
        $viewsManager = viewsManager;
        $scrollState = scrollState;
        $scrollThreshold = scrollThreshold;
    }

    @Override
    public final uc.d_2 create(Object obj, uc.d_2 completion) {
        return new PlayerVisibilityUpdater($viewsManager, $scrollState, $scrollThreshold, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlayerVisibilityUpdater) create((CoroutineScope) obj, (uc.d_2) obj2)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        vc.a coroutineSingletons = vc.a.COROUTINE_SUSPENDED;
        ea.a.O1($result);
        // The flag is true only while b() is strictly below h(). With a threshold of 300, 299
        // gives true and 300 gives false.
        boolean z = $scrollState.b() < ((l2_2) $scrollThreshold).h();
        $viewsManager.updatePlaying(z);
        return y_2.a;
    }
}
