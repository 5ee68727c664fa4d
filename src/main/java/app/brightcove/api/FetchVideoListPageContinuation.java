/*
 * Keeps a paused BrightcoveApiClient.fetchVideoListPage call, holding only the resumed value and
 * the label.
 */
package app.brightcove.api;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchVideoListPageContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BrightcoveApiClient owner;

    public FetchVideoListPageContinuation(BrightcoveApiClient brightcoveApiClient, Continuation continuation) {
        super(continuation);
        this.owner = brightcoveApiClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With the sign bit set, label 0 becomes Integer.MIN_VALUE; fetchVideoListPage is called
        // again with null, 0, 0 and this object.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchVideoListPage(null, 0, 0, this);
    }
}
