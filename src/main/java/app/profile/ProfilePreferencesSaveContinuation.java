/*
 * Continuation that holds saved state for ProfilePreferencesUpdater.savePreferences across
 * suspensions. When resumed, it re-enters that method with itself as the continuation.
 */
package app.profile;

import tv.accedo.elevate.domain.model.ProfilePreferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ProfilePreferencesSaveContinuation extends ContinuationImpl {
    public Object L$0;
    public ProfilePreferences L$1;
    public boolean Z$0;
    public int label;
    public final ProfilePreferencesUpdater owner;
    public Object result;

    public ProfilePreferencesSaveContinuation(ProfilePreferencesUpdater profilePreferencesUpdater, Continuation continuation2) {
        super(continuation2);
        this.owner = profilePreferencesUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering, so a label of 2 becomes -2147483646. The
        // arguments passed are null and false rather than the caller's original values.
        this.label |= Integer.MIN_VALUE;
        return this.owner.savePreferences(null, false, this);
    }
}
