/*
 * Coroutine body that recomputes whether the live player should be shown and stores the answer in
 * a mutable state for the UI to read. The decision is made by LiveCastKt.shouldShowLivePlayer from
 * three Compose states; this body only feeds it those states and publishes the Boolean it returns.
 * It completes without suspending.
 */
package app.liveplayer;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

public final class ComputeVisibilityLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State primaryFlow;
    public final State secondaryFlow;
    public final State tertiaryFlow;
    public final MutableState result;

    public ComputeVisibilityLambda(State primaryFlow, State secondaryFlow, State tertiaryFlow, MutableState result, Continuation completion) {
        super(2, completion);
        this.primaryFlow = primaryFlow;
        this.secondaryFlow = secondaryFlow;
        this.tertiaryFlow = tertiaryFlow;
        this.result = result;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // A new instance is made per launch, bound to the given continuation and reusing the same
        // three inputs and result holder.
        return new ComputeVisibilityLambda(this.primaryFlow, this.secondaryFlow, this.tertiaryFlow, this.result, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        ComputeVisibilityLambda lambda = (ComputeVisibilityLambda) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        // The body never suspends, so Unit is returned directly.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Passes the State objects themselves, not their values, so the helper reads them at call
        // time.
        Boolean visible = LiveCastKt.shouldShowLivePlayer(this.primaryFlow, this.secondaryFlow, this.tertiaryFlow);
        // The result overwrites whatever the previous run stored.
        this.result.setValue(visible);
        return Unit.INSTANCE;
    }
}
