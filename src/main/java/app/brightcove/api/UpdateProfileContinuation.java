/*
 * Keeps a paused AuthRepository.updateProfile call: the SBTUpdateProfileRequest, profileId and
 * stage persist across suspension, so both inputs survive until the awaited step returns.
 */
package app.brightcove.api;

import tv.accedo.elevate.data.remote.service.brightcove.model.SBTUpdateProfileRequest;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateProfileContinuation extends ContinuationImpl {
    public SBTUpdateProfileRequest request;
    public Object result;
    public AuthRepository stage;
    public int label;
    public String profileId;
    public final AuthRepository owner;

    public UpdateProfileContinuation(AuthRepository authRepository, Continuation continuation) {
        super(continuation);
        this.owner = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With the sign bit set, label 2 reads 0x80000002; updateProfile then runs again with two
        // nulls and this object.
        this.label |= Integer.MIN_VALUE;
        return owner.updateProfile(null, null, this);
    }
}
