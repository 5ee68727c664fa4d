/*
 * Runs one of two actions for an AuthRepository, picked by kind: kind 0 builds an HTTP client for
 * the configured identity endpoint, and any other kind reports a timeout. The client gets a kind 1
 * thunk of the same owner.
 */
package app.brightcove.api;

import app.brightcove.serializer.HttpClientFactory;

import app.connectivity.ConnectionMonitor;

import app.settings2.AppConfigRepository;

import io.ktor.http.URLUtilsKt;

import tv.accedo.elevate.domain.util.ResponseState;

import kotlin.jvm.internal.Intrinsics;

public final class IdentityFetchThunk implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final AuthRepository owner;

    public IdentityFetchThunk(AuthRepository authRepository, int i) {
        this.kind = i;
        this.owner = authRepository;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        AuthRepository authRepository = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(authRepository, "this$0");
                // The identity endpoint is rebuilt through URLBuilder and '/' is appended;
                // loginConfig supplies the config, with an empty map, two nulls and 12 passed too.
                return HttpClientFactory.createClient(URLUtilsKt.URLBuilder(((AppConfigRepository) authRepository.loginConfig).getCurrentConfig().getIdentityEndpoint()).buildString() + "/", kotlin.collections.MapsKt.emptyMap(), null, null, new IdentityFetchThunk(authRepository, 1), 12);
            default:
                // Any kind other than 0 lands here: ResponseState.TimeOut goes through tryEmit on
                // the flow reached via settings, the result of tryEmit is dropped, and Unit is
                // returned.
                Intrinsics.checkNotNullParameter(authRepository, "this$0");
                ((ConnectionMonitor) authRepository.settings).getMutableConnectionFlow().tryEmit(ResponseState.TimeOut.INSTANCE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
