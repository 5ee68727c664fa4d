/*
 * Runs a one-shot coroutine body that calls the loadNextPage function only when the shouldLoadMore
 * state currently reads true. invoke builds a fresh instance through create, carrying over the
 * same state and callback with the new continuation. It then runs invokeSuspend directly. The body
 * has no suspension point, so it finishes within that call and returns Unit.
 */
package app.asset;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoadNextPageEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State shouldLoadMore;
    public final Function0 loadNextPage;

    public LoadNextPageEffect(State shouldLoadMore, Continuation continuation, Function0 loadNextPage) {
        super(2, continuation);
        this.shouldLoadMore = shouldLoadMore;
        this.loadNextPage = loadNextPage;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadNextPageEffect(this.shouldLoadMore, continuation, this.loadNextPage);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or these
        // casts throw ClassCastException; the scope itself is not stored.
        LoadNextPageEffect effect = (LoadNextPageEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The state value is cast to Boolean and unboxed, so a null value throws
        // NullPointerException rather than skipping the load.
        if ((Boolean) this.shouldLoadMore.getValue()) {
            this.loadNextPage.invoke();
        }
        return Unit.INSTANCE;
    }
}
