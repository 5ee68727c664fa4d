/*
 * Keeps a paused BrightcoveApiClient.fetchVideosByPlaylist call, holding only the resumed value
 * and the label.
 */
package app.brightcove.api;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchVideosByPlaylistContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BrightcoveApiClient owner;

    public FetchVideosByPlaylistContinuation(BrightcoveApiClient brightcoveApiClient, Continuation continuation) {
        super(continuation);
        this.owner = brightcoveApiClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 1 becomes 0x80000001 with the sign bit set; fetchVideosByPlaylist then runs again
        // with null and this object.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchVideosByPlaylist(null, this);
    }
}
