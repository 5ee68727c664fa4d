/*
 * Keeps a paused ChannelListFetcher.fetchChannels call, holding only the resumed value and the
 * label.
 */
package app.brightcove.api;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchChannelsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChannelListFetcher owner;

    public FetchChannelsContinuation(ChannelListFetcher channelListFetcher, Continuation continuation) {
        super(continuation);
        this.owner = channelListFetcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 1 becomes 0x80000001 with bit 31 set; fetchChannels then runs again, given only
        // this object.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchChannels(this);
    }
}
