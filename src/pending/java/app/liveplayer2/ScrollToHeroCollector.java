package app.liveplayer2;

import app.liveplayer.LivePlayerStateHolder;

import ed.n_2;

import kotlinx.coroutines.CoroutineScope;

import m0.c1_2;

import qc.y_2;

/**
 * Copies the current value of $this_collect into the holder's scrollToHeroListener. It reads once
 * per run and does not observe later changes.
 */
public final class ScrollToHeroCollector extends wc.h_2 implements n_2 {
    public final LivePlayerStateHolder $viewsManager;
    public final c1_2 $this_collect;

    public ScrollToHeroCollector(LivePlayerStateHolder livePlayerStateHolder, 
                                 c1_2 listenerState, 
                                 uc.d_2 continuation) {
        super(2, continuation);
        $viewsManager = livePlayerStateHolder;
        $this_collect = listenerState;
    }

    @Override
    public final uc.d_2 create(Object obj, uc.d_2 completion) {
        return new ScrollToHeroCollector($viewsManager, $this_collect, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every invoke builds a fresh instance through create, so the same captured pair can be
        // launched repeatedly.
        Object invokeSuspend = ((ScrollToHeroCollector) create((CoroutineScope) obj, (uc.d_2) obj2)).invokeSuspend(y_2.a);
        return invokeSuspend;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ScopedPlayerState scopedPlayerState;
        vc.a coroutineSingletons = vc.a.COROUTINE_SUSPENDED;
        ea.a.O1($result);
        
        // The cast throws ClassCastException if the held value is not a ScopedPlayerState.
        scopedPlayerState = (ScopedPlayerState) $this_collect.getValue();
        LivePlayerStateHolder $this_apply = $viewsManager;
        $this_apply.getClass();
        uc.f_2.a1(scopedPlayerState, "scrollToHeroListener");
        $this_apply.scrollToHeroListener = scopedPlayerState;
        return y_2.a;
    }
}
