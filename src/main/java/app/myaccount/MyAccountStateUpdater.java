/*
 * Suspend body that takes a boolean and moves the account screen's state flow to the
 * delete-success state when it is true, or back to idle when it is false. create captures the
 * boolean into Z$0. invoke builds a fresh instance through create and runs it at once, and
 * invokeSuspend performs the update without suspending. In both branches deleteAccountContent is
 * carried over and only uiState changes.
 */
package app.myaccount;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import tv.accedo.elevate.feature.myaccount.MyAccountViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class MyAccountStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean Z$0;
    public final MyAccountViewModel viewModel;

    public MyAccountStateUpdater(MyAccountViewModel myAccountViewModel, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = myAccountViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        MyAccountStateUpdater myAccountStateUpdater = new MyAccountStateUpdater(this.viewModel, continuation2);
        // Each run gets its own instance, so the captured flag is not shared between calls.
        myAccountStateUpdater.Z$0 = ((Boolean) obj).booleanValue();
        return myAccountStateUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Continuation continuation2 = (Continuation) obj2;
        MyAccountStateUpdater myAccountStateUpdater = (MyAccountStateUpdater) create(Boolean.valueOf(booleanValue), continuation2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend never returns the suspended marker, so its result is not checked and Unit
        // is returned directly.
        myAccountStateUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        Object obj3;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // Rethrows any failure carried by the resumption value before the state is touched.
        ResultKt.throwOnFailure(obj);
        boolean z = this.Z$0;
        MyAccountViewModel myAccountViewModel = this.viewModel;
        if (z) {
            MutableStateFlow mutableStateFlow = myAccountViewModel.mutableState;
            // This is a compare-and-set loop that reads the current state, builds a copy and
            // retries if another writer replaced the value in between. The copy is therefore
            // always based on the latest value. Mask 1 keeps the current deleteAccountContent, so
            // the null argument passed for it is never used.
            do {
                obj3 = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(obj3, MyAccountState.copy((MyAccountState) obj3, null, DeleteAccountSuccessState.INSTANCE, 1)));
        } else {
            // Runs the same retry loop as above, but sets UiStateIdle instead.
            MutableStateFlow mutableStateFlow2 = myAccountViewModel.mutableState;
            do {
                obj2 = mutableStateFlow2.getValue();
            } while (!mutableStateFlow2.compareAndSet(obj2, MyAccountState.copy((MyAccountState) obj2, null, UiStateIdle.INSTANCE, 1)));
        }
        return unit;
    }
}
