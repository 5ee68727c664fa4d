package app.account;

import tv.accedo.elevate.domain.model.ApplicationPreferences;

/**
 * Combines three values into ApplicationPreferences. The arity of 4 counts the continuation as the
 * last argument.
 */
public final class ApplicationPreferencesBuilder extends wc.h_2 implements ed.p_2 {

    public String p$0;
    public boolean p$1;
    public boolean p$2;

    public ApplicationPreferencesBuilder(uc.d_2 continuation2) {
        super(4, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // A fresh instance per call keeps concurrent calls from overwriting each other's captured
        // values.
        ApplicationPreferencesBuilder lambda = new ApplicationPreferencesBuilder((uc.d_2) obj4);
        lambda.p$0 = (String) obj;
        // Unboxing a null Boolean in either line throws NullPointerException.
        lambda.p$1 = (Boolean) obj2;
        lambda.p$2 = (Boolean) obj3;
        return lambda.invokeSuspend(qc.y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        vc.a suspended = vc.a.COROUTINE_SUSPENDED;
        ea.a.O1(obj);
        return new ApplicationPreferences(this.p$0, this.p$1, this.p$2);
    }
}
