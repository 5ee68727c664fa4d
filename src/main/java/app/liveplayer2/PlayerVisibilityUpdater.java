/*
 * Runs once as a coroutine body and reports to the live-player state holder whether the scroll
 * position is still above a threshold. It captures the holder, the scroll state and a mutable
 * float threshold at construction. create copies all three into a fresh instance for each run.
 * invoke builds that instance and runs it straight through without suspending.
 */
package app.liveplayer2;

import app.liveplayer.LivePlayerStateHolder;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableFloatState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.foundation.ScrollState;

public final class PlayerVisibilityUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LivePlayerStateHolder $viewsManager;
    public final ScrollState $scrollState;
    public final MutableFloatState $scrollThreshold;

    public PlayerVisibilityUpdater(LivePlayerStateHolder viewsManager, ScrollState scrollState, MutableFloatState scrollThreshold, Continuation continuation) {
        super(2, continuation);
        $viewsManager = viewsManager;
        $scrollState = scrollState;
        $scrollThreshold = scrollThreshold;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new PlayerVisibilityUpdater($viewsManager, $scrollState, $scrollThreshold, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlayerVisibilityUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // True only when the position is strictly below the threshold: scroll value 120 against
        // threshold 300 gives true, while 300 against 300 gives false.
        boolean z = $scrollState.getValue() < $scrollThreshold.getFloatValue();
        $viewsManager.updatePlaying(z);
        return Unit.INSTANCE;
    }
}
