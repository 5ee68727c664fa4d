/*
 * Keeps a paused AuthRepository.createProfile call: the SBTCreateProfileRequest and stage persist
 * across suspension, so the request is still at hand when the awaited step returns.
 */
package app.brightcove.api;

import tv.accedo.elevate.data.remote.service.brightcove.model.SBTCreateProfileRequest;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateProfileContinuation extends ContinuationImpl {
    public SBTCreateProfileRequest request;
    public Object result;
    public AuthRepository stage;
    public int label;
    public final AuthRepository owner;

    public CreateProfileContinuation(AuthRepository authRepository, Continuation continuation) {
        super(continuation);
        this.owner = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit makes label 1 equal 0x80000001, then createProfile is re-entered
        // with a null request and this object.
        this.label |= Integer.MIN_VALUE;
        return owner.createProfile(null, this);
    }
}
