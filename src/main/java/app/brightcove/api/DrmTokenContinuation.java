/*
 * Keeps a paused BrightcoveApiClient.requestDrmToken call, holding just the resumed value and the
 * label.
 */
package app.brightcove.api;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DrmTokenContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BrightcoveApiClient owner;

    public DrmTokenContinuation(BrightcoveApiClient brightcoveApiClient, Continuation continuation) {
        super(continuation);
        this.owner = brightcoveApiClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting bit 31 turns label 1 into 0x80000001 before requestDrmToken runs again with a
        // null argument and this object.
        this.label |= Integer.MIN_VALUE;
        return owner.requestDrmToken(null, this);
    }
}
