/*
 * Keeps a paused BrightcoveApiClient.fetchVideoList call, holding only the resumed value and the
 * label.
 */
package app.brightcove.api;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchVideoListContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BrightcoveApiClient owner;

    public FetchVideoListContinuation(BrightcoveApiClient brightcoveApiClient, Continuation continuation) {
        super(continuation);
        this.owner = brightcoveApiClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Bit 31 is set, so label 1 reads 0x80000001, before fetchVideoList is re-entered with
        // null, 0, 0 and this object.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchVideoList(null, 0, 0, this);
    }
}
