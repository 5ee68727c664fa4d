/*
 * Suspend lambda that takes four values and a continuation and packs the values, in argument
 * order, into a new ProfilePreferences.
 */
package app.account;

import tv.accedo.elevate.domain.model.ProfilePreferences;

public final class ProfilePreferencesBuilder extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {

    public String p$0;
    public boolean p$1;
    public String p$2;
    public String p$3;

    public ProfilePreferencesBuilder(kotlin.coroutines.Continuation continuation2) {
        super(5, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        // A new instance per call keeps each set of arguments apart; the fifth argument becomes
        // the continuation, and a null second argument throws NullPointerException when unboxed to
        // boolean.
        ProfilePreferencesBuilder lambda = new ProfilePreferencesBuilder((kotlin.coroutines.Continuation) obj5);
        lambda.p$0 = (String) obj;
        lambda.p$1 = (Boolean) obj2;
        lambda.p$2 = (String) obj3;
        lambda.p$3 = (String) obj4;
        return lambda.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // invoke passes Unit, so throwOnFailure does not throw on that path.
        kotlin.ResultKt.throwOnFailure(obj);
        return new ProfilePreferences(this.p$0, this.p$1, this.p$2, this.p$3);
    }
}
