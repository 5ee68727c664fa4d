/*
 * Keeps a paused AuthRepository.upsertContinueWatching call: the id, the
 * SBTUpsertContinueWatchingRequest and stage persist across suspension, so the request and its id
 * are still at hand when the awaited step returns.
 */
package app.brightcove.api;

import tv.accedo.elevate.data.remote.service.brightcove.model.SBTUpsertContinueWatchingRequest;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpsertContinueWatchingContinuation extends ContinuationImpl {
    public String id;
    public Object result;
    public SBTUpsertContinueWatchingRequest request;
    public AuthRepository stage;
    public int label;
    public final AuthRepository owner;

    public UpsertContinueWatchingContinuation(AuthRepository authRepository, Continuation continuation) {
        super(continuation);
        this.owner = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting bit 31 turns label 1 into 0x80000001 before upsertContinueWatching is re-entered
        // with two nulls and this object.
        this.label |= Integer.MIN_VALUE;
        return owner.upsertContinueWatching(null, null, this);
    }
}
