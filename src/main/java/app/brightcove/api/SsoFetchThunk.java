/*
 * Runs one of two actions for a SbtRequestClient, picked by kind: kind 0 builds an HTTP client for
 * the configured SSO service endpoint, and any other kind reports a timeout. The client gets a
 * kind 1 thunk of the same owner.
 */
package app.brightcove.api;

import app.brightcove.serializer.HttpClientFactory;

import app.connectivity.ConnectionMonitor;

import app.settings2.AppConfigRepository;

import io.ktor.http.URLUtilsKt;

import tv.accedo.elevate.domain.util.ResponseState;

import kotlin.jvm.internal.Intrinsics;

public final class SsoFetchThunk implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final SbtRequestClient owner;

    public SsoFetchThunk(SbtRequestClient sbtRequestClient, int i) {
        this.kind = i;
        this.owner = sbtRequestClient;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        SbtRequestClient sbtRequestClient = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(sbtRequestClient, "this$0");
                // Unlike the EPG and identity clients, no '/' is appended to the rebuilt SSO
                // endpoint, and 3 and 4 are passed where those pass null and 12; the config is
                // read through apiService.
                return HttpClientFactory.createClient(URLUtilsKt.URLBuilder(((AppConfigRepository) sbtRequestClient.apiService).getCurrentConfig().getLoginServiceConfiguration().getSsoServiceEndpoint()).buildString(), kotlin.collections.MapsKt.emptyMap(), null, 3, new SsoFetchThunk(sbtRequestClient, 1), 4);
            default:
                // Any kind other than 0 lands here: ResponseState.TimeOut goes through tryEmit on
                // the flow reached via tokenStore, its result is dropped, and Unit is returned.
                Intrinsics.checkNotNullParameter(sbtRequestClient, "this$0");
                ((ConnectionMonitor) sbtRequestClient.tokenStore).getMutableConnectionFlow().tryEmit(ResponseState.TimeOut.INSTANCE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
