package app.myaccount2;

import app.myaccount.MyAccountState;

import ed.n_2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import qc.j_2;
import qc.y_2;

import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration;
import tv.accedo.elevate.feature.myaccount.MyAccountViewModel;

/**
 * Writes the configuration's delete-account content into the view model's mutableState.
 */
public final class DeleteAccountContentLoader extends wc.h_2 implements n_2 {
    public final MyAccountViewModel this$0;

    public DeleteAccountContentLoader(MyAccountViewModel myViewModel, uc.d_2 cont) {
        super(2, cont);
        this.this$0 = myViewModel;
    }

    @Override
    public final uc.d_2 create(Object obj, uc.d_2 completion) {
        return new DeleteAccountContentLoader(this.this$0, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteAccountContentLoader) create((CoroutineScope) obj, (uc.d_2) obj2)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        vc.a coroutineSingletons = vc.a.COROUTINE_SUSPENDED;

        ea.a.O1($result);
        MyAccountViewModel vm = this.this$0;
        boolean changed;
        // Compare-and-set loop. If another writer replaces the state between getValue and
        // compareAndSet, the copy is rebuilt from the newer value, so neither write is lost.
        do {
            MutableStateFlow mutableState = vm.mutableState;
            Object value = mutableState.getValue();
            MyAccountState myAccountState = (MyAccountState) value;
            StateFlow configurationState = vm.accountRepository.configurationState();
            Object value2 = configurationState.getValue();
            // The configuration is re-read on every attempt. The cast requires field b to hold an
            // ApplicationConfiguration, and a null b makes the next line throw
            // NullPointerException.
            ApplicationConfiguration configuration = (ApplicationConfiguration) ((j_2) value2).b;
            MyAccountState newState = MyAccountState.copy(myAccountState, configuration.getDeleteAccountContent(), null, 2);

            changed = mutableState.compareAndSet(value, newState);
        } while (!changed);

        return y_2.a;
    }

}
