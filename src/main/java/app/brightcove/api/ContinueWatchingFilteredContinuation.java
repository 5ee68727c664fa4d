/*
 * Keeps a paused AuthRepository.getContinueWatchingFiltered call: filter, limit, profileId and
 * stage persist between suspensions, and each resumed value is stored in result.
 */
package app.brightcove.api;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinueWatchingFilteredContinuation extends ContinuationImpl {
    public String filter;
    public Object result;
    public AuthRepository stage;
    public int label;
    public int limit;
    public String profileId;
    public final AuthRepository owner;

    public ContinueWatchingFilteredContinuation(AuthRepository authRepository, Continuation continuation) {
        super(continuation);
        this.owner = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set, so label 3 becomes 0x80000003, and getContinueWatchingFiltered is
        // called again with nulls, 0 and this object.
        this.label |= Integer.MIN_VALUE;
        return owner.getContinueWatchingFiltered(null, null, 0, this);
    }
}
