/*
 * Continuation that stores suspended-call state for ProfilePreferencesUpdater.applyLocales. When
 * resumed, it re-enters that method with itself as the continuation.
 */
package app.profile;

import tv.accedo.elevate.domain.model.ProfilePreferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ProfilePreferencesLoadContinuation extends ContinuationImpl {
    public ProfilePreferencesUpdater L$0;
    public ProfilePreferences L$1;
    public int label;
    public final ProfilePreferencesUpdater owner;
    public Object result;

    public ProfilePreferencesLoadContinuation(ProfilePreferencesUpdater profilePreferencesUpdater, Continuation continuation2) {
        super(continuation2);
        this.owner = profilePreferencesUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label to flag a resumption, so a label of 1 becomes -2147483647. It
        // then calls applyLocales with a null argument and this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.applyLocales(null, this);
    }
}
