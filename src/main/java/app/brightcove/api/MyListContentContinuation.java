/*
 * Keeps a paused AuthRepository.addToMyList call: the SBTMyListContentRequest, profileId and stage
 * persist across suspension, and the awaited value is stored in result.
 */
package app.brightcove.api;

import tv.accedo.elevate.data.remote.service.brightcove.model.SBTMyListContentRequest;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MyListContentContinuation extends ContinuationImpl {
    public SBTMyListContentRequest request;
    public Object result;
    public AuthRepository stage;
    public int label;
    public String profileId;
    public final AuthRepository owner;

    public MyListContentContinuation(AuthRepository authRepository, Continuation continuation) {
        super(continuation);
        this.owner = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With bit 31 set, label 2 becomes 0x80000002, and addToMyList runs again with two nulls
        // and this object.
        this.label |= Integer.MIN_VALUE;
        return owner.addToMyList(null, null, this);
    }
}
