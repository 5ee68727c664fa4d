package app.brightcove.api;

import uc.d_2;

import wc.c_2;

public final class SsoContinuationC extends c_2 {
    public Object result;
    public int label;
    public final SbtRequestClient owner;

    public SsoContinuationC(SbtRequestClient sbtRequestClient, d_2 continuation) {
        super(continuation);
        this.owner = sbtRequestClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit added to label marks this frame as resuming when requestToken is
        // re-entered.
        this.label |= Integer.MIN_VALUE;
        return owner.requestToken(null, this);
    }
}
