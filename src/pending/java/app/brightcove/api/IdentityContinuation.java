package app.brightcove.api;

import uc.d_2;

import wc.c_2;

public final class IdentityContinuation extends c_2 {
    public Object result;
    public int label;
    public final BcVideoListFetcher owner;

    public IdentityContinuation(BcVideoListFetcher bcVideoListFetcher, d_2 continuation) {
        super(continuation);
        this.owner = bcVideoListFetcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is flagged before fetchVideos is re-entered; the state bits stay, so 2
        // becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchVideos(null, 0, 0, this);
    }
}
