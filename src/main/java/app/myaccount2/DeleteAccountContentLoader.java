/*
 * Runs once as a coroutine body that copies the delete-account content from the current
 * application configuration into the account view model's state flow. The configuration is taken
 * as the second element of the Pair held by the account repository's flow. A copy of the current
 * MyAccountState carrying that content is published through a compare-and-set retry loop, and the
 * body returns without suspending.
 */
package app.myaccount2;

import app.myaccount.MyAccountState;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.Pair;
import kotlin.Unit;

import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration;
import tv.accedo.elevate.feature.myaccount.MyAccountViewModel;

public final class DeleteAccountContentLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final MyAccountViewModel this$0;

    public DeleteAccountContentLoader(MyAccountViewModel myViewModel, kotlin.coroutines.Continuation cont) {
        super(2, cont);
        this.this$0 = myViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new DeleteAccountContentLoader(this.this$0, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteAccountContentLoader) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        kotlin.ResultKt.throwOnFailure($result);
        MyAccountViewModel vm = this.this$0;
        boolean changed;
        // Retry loop: if another writer replaces the state between the read and compareAndSet, the
        // comparison fails and the copy is rebuilt from the newer value, so that concurrent update
        // is not overwritten.
        do {
            MutableStateFlow mutableState = vm.mutableState;
            Object value = mutableState.getValue();
            MyAccountState myAccountState = (MyAccountState) value;
            // The configuration is read again on every pass, so a retry also picks up a
            // configuration that changed meanwhile.
            StateFlow configurationState = vm.accountRepository.flow();
            Object value2 = configurationState.getValue();
            // Requires the repository's value to be a Pair whose second element is an
            // ApplicationConfiguration; any other shape throws ClassCastException, and a null
            // value throws NullPointerException.
            ApplicationConfiguration configuration = (ApplicationConfiguration) ((Pair) value2).getSecond();
            MyAccountState newState = MyAccountState.copy(myAccountState, configuration.getDeleteAccountContent(), null, 2);

            changed = mutableState.compareAndSet(value, newState);
        } while (!changed);

        return Unit.INSTANCE;
    }

}
