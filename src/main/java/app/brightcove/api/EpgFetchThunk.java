/*
 * Runs one of two actions for a ChannelListFetcher, picked by kind: kind 0 builds an HTTP client
 * for the configured EPG URL, and any other kind reports a timeout. The client gets a kind 1 thunk
 * of the same owner as an argument.
 */
package app.brightcove.api;

import app.brightcove.serializer.HttpClientFactory;

import app.connectivity.ConnectionMonitor;

import app.settings2.AppConfigRepository;

import io.ktor.http.URLUtilsKt;

import tv.accedo.elevate.domain.util.ResponseState;

import kotlin.jvm.internal.Intrinsics;

public final class EpgFetchThunk implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ChannelListFetcher owner;

    public EpgFetchThunk(ChannelListFetcher channelListFetcher, int i) {
        this.kind = i;
        this.owner = channelListFetcher;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ChannelListFetcher channelListFetcher = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(channelListFetcher, "this$0");
                // The EPG URL is rebuilt through URLBuilder and '/' is appended; an empty map, two
                // nulls and 12 are passed alongside.
                return HttpClientFactory.createClient(URLUtilsKt.URLBuilder(((AppConfigRepository) channelListFetcher.session).getCurrentConfig().getEpgConfiguration().getEpgUrl()).buildString() + "/", kotlin.collections.MapsKt.emptyMap(), null, null, new EpgFetchThunk(channelListFetcher, 1), 12);
            default:
                // Any kind other than 0 lands here: ResponseState.TimeOut goes to the connection
                // flow through tryEmit, whose result is ignored, and Unit is returned.
                Intrinsics.checkNotNullParameter(channelListFetcher, "this$0");
                ((ConnectionMonitor) channelListFetcher.settings).getMutableConnectionFlow().tryEmit(ResponseState.TimeOut.INSTANCE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
