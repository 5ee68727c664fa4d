package app.brightcove.api;

import uc.d_2;

import wc.c_2;

public final class FetchVideosByCategoryContinuation extends c_2 {
    public Object result;
    public int label;
    public final BrightcoveApiClient owner;

    public FetchVideosByCategoryContinuation(BrightcoveApiClient brightcoveApiClient, d_2 continuation) {
        super(continuation);
        this.owner = brightcoveApiClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption while the state bits remain, e.g. label 1 becomes
        // 0x80000001 for fetchVideosByCategory.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchVideosByCategory(null, 0, 0, this);
    }
}
