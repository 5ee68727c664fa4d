/*
 * Keeps a paused AuthRepository.deleteProfile call: profileId and stage persist across suspension,
 * and the awaited value is stored in result.
 */
package app.brightcove.api;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileDeletionContinuation extends ContinuationImpl {
    public Object result;
    public AuthRepository stage;
    public int label;
    public String profileId;
    public final AuthRepository owner;

    public ProfileDeletionContinuation(AuthRepository authRepository, Continuation continuation) {
        super(continuation);
        this.owner = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE makes label 0 equal -2147483648 before deleteProfile runs
        // again with null and this object.
        this.label |= Integer.MIN_VALUE;
        return owner.deleteProfile(null, this);
    }
}
