/*
 * Receives each combined emission of sign-in status, active profile and boolean flag set up by
 * BaseChannelViewModel and writes them into the owner's mutableState. invoke builds a fresh
 * instance for each emission, stores the three values in its fields and runs invokeSuspend at
 * once. That method never suspends and applies the update with a compareAndSet retry loop.
 */
package app.ui.details;

import kotlinx.coroutines.flow.MutableStateFlow;

import tv.accedo.elevate.domain.model.AuthState;
import tv.accedo.elevate.domain.model.account.Profile;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StateCombiner extends SuspendLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public AuthState authState;
    public Profile profile;
    public boolean isPremium;
    public final BaseChannelViewModel owner;

    public StateCombiner(BaseChannelViewModel owner, kotlin.coroutines.Continuation continuation) {
        super(4, continuation);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object authStateArg, Object profileArg, Object flagArg, Object continuationArg) {
        AuthState authState = (AuthState) authStateArg;
        Profile profile = (Profile) profileArg;
        boolean isPremium = (Boolean) flagArg;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationArg;
        // A new instance per call keeps the fields of successive emissions apart; the instance
        // handed to combine only supplies the owner.
        StateCombiner lambda = new StateCombiner(this.owner, continuation);
        lambda.authState = authState;
        lambda.profile = profile;
        lambda.isPremium = isPremium;
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        AuthState authState = this.authState;
        Profile profile = this.profile;
        boolean isPremium = this.isPremium;

        MutableStateFlow stateFlow = this.owner.mutableState;
        while (true) {
            Object current = stateFlow.getValue();
            // profile goes into the tenth value position and the flag into the thirteenth. The
            // eleventh is true only for AuthState.LoggedIn; any other auth state gives false.
            Object next = BaseDetailsViewState.copy((BaseDetailsViewState) current, null, null, null, null, null, null, null, false, null, profile, authState instanceof AuthState.LoggedIn, false, isPremium, false, false, false, false, null, false, false, false, 8377343);
            if (stateFlow.compareAndSet(current, next)) {
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
