/*
 * Suspend lambda that maps a text field value to its plain string without ever suspending; each
 * invoke builds a fresh instance through create, stores the argument in query, then runs
 * invokeSuspend at once.
 */
package search;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class QueryMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object query;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a TextFieldValue; any other type fails on this cast.
        return ((QueryMapper) create((TextFieldValue) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        QueryMapper queryMapper = new QueryMapper(continuation);
        // The instance from create carries its own query, so separate invocations never share
        // input.
        queryMapper.query = obj;
        return queryMapper;
    }

    // Maps the query to its text.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return ((TextFieldValue) this.query).getText();
    }

    public QueryMapper(Continuation continuation) {
        super(2, continuation);
    }
}
