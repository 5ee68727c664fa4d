/*
 * Turns the latest locale, download-only-Wi-Fi and onboarding values into an
 * ApplicationPreferences; AppPreferencesFlow hands it to combine as the transform.
 */
package app.account;

import tv.accedo.elevate.domain.model.ApplicationPreferences;

public final class ApplicationPreferencesBuilder extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {

    public String p$0;
    public boolean p$1;
    public boolean p$2;

    public ApplicationPreferencesBuilder(kotlin.coroutines.Continuation continuation2) {
        super(4, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Each call builds a fresh instance, so separate combinations never share p$0 to p$2; a
        // null second or third argument throws NullPointerException when unboxed to boolean.
        ApplicationPreferencesBuilder lambda = new ApplicationPreferencesBuilder((kotlin.coroutines.Continuation) obj4);
        lambda.p$0 = (String) obj;
        lambda.p$1 = (Boolean) obj2;
        lambda.p$2 = (Boolean) obj3;
        return lambda.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // invoke passes Unit here, so throwOnFailure lets it through and the preferences are built
        // at once.
        kotlin.ResultKt.throwOnFailure(obj);
        return new ApplicationPreferences(this.p$0, this.p$1, this.p$2);
    }
}
