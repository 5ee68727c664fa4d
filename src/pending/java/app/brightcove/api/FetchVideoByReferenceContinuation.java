package app.brightcove.api;

import uc.d_2;

import wc.c_2;

public final class FetchVideoByReferenceContinuation extends c_2 {
    public Object result;
    public int label;
    public final BrightcoveApiClient owner;

    public FetchVideoByReferenceContinuation(BrightcoveApiClient brightcoveApiClient, d_2 continuation) {
        super(continuation);
        this.owner = brightcoveApiClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags resumption and keeps the low bits, e.g. label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchVideoByReference(null, this);
    }
}
