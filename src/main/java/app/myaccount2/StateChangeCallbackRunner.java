/*
 * Runs once as a coroutine body that checks a Compose State holding MyAccountState and calls the
 * success callback when its uiState equals DeleteAccountSuccessState.INSTANCE. create copies the
 * state and callback into a new instance for each run. Each run checks the state exactly once,
 * without suspending.
 */
package app.myaccount2;

import app.myaccount.DeleteAccountSuccessState;
import app.myaccount.MyAccountState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

public final class StateChangeCallbackRunner extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $onSuccess;
    public final State $state;

    /**
     * The parameters come in the order state, continuation, callback, which differs from the field
     * order; create passes them in this same order.
     */
    public StateChangeCallbackRunner(State state, Continuation continuation, Function0 onSuccess) {
        super(2, continuation);
        this.$onSuccess = onSuccess;
        this.$state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        Function0 onSuccess = this.$onSuccess;
        State state = this.$state;

        return new StateChangeCallbackRunner(state, completion, onSuccess);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StateChangeCallbackRunner) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure($result);
        // Intrinsics.areEqual treats nulls as equal only to null, so a null uiState skips the
        // callback rather than throwing. Any other state also leaves the callback uncalled.
        if (Intrinsics.areEqual(((MyAccountState) this.$state.getValue()).uiState, DeleteAccountSuccessState.INSTANCE)) {
            this.$onSuccess.invoke();
        }
        return Unit.INSTANCE;
    }
}
