package app.myaccount2;

import app.myaccount.DeleteAccountSuccessState;
import app.myaccount.MyAccountState;

import ed.n_2;

import kotlinx.coroutines.CoroutineScope;

import m0.g3_2;

import qc.y_2;

/**
 * Calls $onSuccess at most once per launch, and only when the current uiState matches
 * DeleteAccountSuccessState.INSTANCE.
 */
public final class StateChangeCallbackRunner extends wc.h_2 implements n_2 {
    public final ed.a $onSuccess;
    public final g3_2 $state;

    /**
     * Parameter order is state, continuation, onSuccess, and create must keep it.
     */
    public StateChangeCallbackRunner(g3_2 state, uc.d_2 continuation, ed.a onSuccess) {
        super(2, continuation);
        this.$onSuccess = onSuccess;
        this.$state = state;
    }

    @Override
    public final uc.d_2 create(Object obj, uc.d_2 completion) {
        ed.a onSuccess = this.$onSuccess;
        g3_2 state = this.$state;

        return new StateChangeCallbackRunner(state, completion, onSuccess);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StateChangeCallbackRunner) create((CoroutineScope) obj, (uc.d_2) obj2)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        vc.a coroutineSingletons = vc.a.COROUTINE_SUSPENDED;

        ea.a.O1($result);
        // Only the value at run time is checked. A later switch to success fires nothing unless
        // this runs again.
        if (uc.f_2.L0(((MyAccountState) this.$state.getValue()).uiState, DeleteAccountSuccessState.INSTANCE)) {
            this.$onSuccess.invoke();
        }
        return y_2.a;
    }
}
