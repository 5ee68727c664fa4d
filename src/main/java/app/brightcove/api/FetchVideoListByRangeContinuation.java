/*
 * Keeps a paused BrightcoveApiClient.fetchVideoListByRange call, holding only the resumed value
 * and the label.
 */
package app.brightcove.api;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchVideoListByRangeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BrightcoveApiClient owner;

    public FetchVideoListByRangeContinuation(BrightcoveApiClient brightcoveApiClient, Continuation continuation) {
        super(continuation);
        this.owner = brightcoveApiClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE turns label 2 into 0x80000002; fetchVideoListByRange then
        // runs again with null, 0, 0 and this object.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchVideoListByRange(null, 0, 0, this);
    }
}
