package app.brightcove.api;

import uc.d_2;

import wc.c_2;

public final class FetchVideosByPlaylistContinuation extends c_2 {
    public Object result;
    public int label;
    public final BrightcoveApiClient owner;

    public FetchVideosByPlaylistContinuation(BrightcoveApiClient brightcoveApiClient, d_2 continuation) {
        super(continuation);
        this.owner = brightcoveApiClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags resumption; label 2 becomes 0x80000002, leaving the state index
        // intact.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchVideosByPlaylist(null, this);
    }
}
