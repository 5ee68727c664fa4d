/*
 * Keeps a paused BcVideoListFetcher.fetchVideos call, holding only the resumed value and the
 * label.
 */
package app.brightcove.api;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IdentityContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BcVideoListFetcher owner;

    public IdentityContinuation(BcVideoListFetcher bcVideoListFetcher, Continuation continuation) {
        super(continuation);
        this.owner = bcVideoListFetcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Bit 31 is set, so label 3 reads 0x80000003, before fetchVideos is re-entered with null,
        // 0, 0 and this object.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchVideos(null, 0, 0, this);
    }
}
