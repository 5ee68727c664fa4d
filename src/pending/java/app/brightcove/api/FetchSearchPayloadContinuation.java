package app.brightcove.api;

import uc.d_2;

import wc.c_2;

public final class FetchSearchPayloadContinuation extends c_2 {
    public Object result;
    public int label;
    public final BrightcoveApiClient owner;

    public FetchSearchPayloadContinuation(BrightcoveApiClient brightcoveApiClient, d_2 continuation) {
        super(continuation);
        this.owner = brightcoveApiClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags resumption and the low bits stay, e.g. label 2 becomes 0x80000002
        // before fetchSearchPayload.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchSearchPayload(null, 0, 0, 0, null, this);
    }
}
