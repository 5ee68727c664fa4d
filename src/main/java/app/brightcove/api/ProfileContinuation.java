/*
 * Keeps a paused AuthRepository.getProfile call: profileId and stage persist across suspension,
 * and the awaited value is stored in result.
 */
package app.brightcove.api;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileContinuation extends ContinuationImpl {
    public Object result;
    public AuthRepository stage;
    public int label;
    public String profileId;
    public final AuthRepository owner;

    public ProfileContinuation(AuthRepository authRepository, Continuation continuation) {
        super(continuation);
        this.owner = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 1 reads 0x80000001 once the sign bit is set; getProfile is then re-entered with
        // null and this object.
        this.label |= Integer.MIN_VALUE;
        return owner.getProfile(null, this);
    }
}
