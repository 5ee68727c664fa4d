/*
 * Runs once as a coroutine body that takes the ScopedPlayerState held in a Compose mutable state
 * and stores it in the live-player state holder's scopedPlayerState field. create rebuilds the
 * instance with the same holder and state for each run. invokeSuspend finishes in one pass without
 * suspending, so the holder ends up with whatever the state held at that moment.
 */
package app.liveplayer2;

import app.liveplayer.LivePlayerStateHolder;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollToHeroCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LivePlayerStateHolder $viewsManager;
    public final MutableState $this_collect;

    public ScrollToHeroCollector(LivePlayerStateHolder livePlayerStateHolder, 
                                 MutableState listenerState, 
                                 Continuation continuation) {
        super(2, continuation);
        $viewsManager = livePlayerStateHolder;
        $this_collect = listenerState;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ScrollToHeroCollector($viewsManager, $this_collect, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object invokeSuspend = ((ScrollToHeroCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return invokeSuspend;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ScopedPlayerState scopedPlayerState;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        
        // The cast requires the mutable state to hold a ScopedPlayerState; any other type throws
        // ClassCastException here.
        scopedPlayerState = (ScopedPlayerState) $this_collect.getValue();
        LivePlayerStateHolder $this_apply = $viewsManager;
        // A null holder throws NullPointerException at this call, before any assignment.
        $this_apply.getClass();
        // A null value throws here, with the message naming scrollToHeroListener, so the holder's
        // field is never set to null.
        Intrinsics.checkNotNullParameter(scopedPlayerState, "scrollToHeroListener");
        $this_apply.scopedPlayerState = scopedPlayerState;
        return Unit.INSTANCE;
    }
}
