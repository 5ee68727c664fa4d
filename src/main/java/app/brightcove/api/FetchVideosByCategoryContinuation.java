/*
 * Keeps a paused BrightcoveApiClient.fetchVideosByCategory call, holding only the resumed value
 * and the label.
 */
package app.brightcove.api;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchVideosByCategoryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BrightcoveApiClient owner;

    public FetchVideosByCategoryContinuation(BrightcoveApiClient brightcoveApiClient, Continuation continuation) {
        super(continuation);
        this.owner = brightcoveApiClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting bit 31 turns label 2 into 0x80000002, then fetchVideosByCategory is re-entered
        // with null, 0, 0 and this object.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchVideosByCategory(null, 0, 0, this);
    }
}
