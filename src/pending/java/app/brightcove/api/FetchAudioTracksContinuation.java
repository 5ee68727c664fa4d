package app.brightcove.api;

import uc.d_2;

import wc.c_2;

public final class FetchAudioTracksContinuation extends c_2 {
    public Object result;
    public int label;
    public final BrightcoveApiClient owner;

    public FetchAudioTracksContinuation(BrightcoveApiClient brightcoveApiClient, d_2 continuation) {
        super(continuation);
        this.owner = brightcoveApiClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks resumption and the low bits stay, e.g. label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchAudioTracks(null, this);
    }
}
