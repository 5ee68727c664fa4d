/*
 * One Function1 type holds three unrelated lambdas, chosen by variant, and each applies the stored
 * integer: as the retry limit of a Ktor retry config, as one value in a copied playback state, or
 * as a lazy grid item span.
 */
package app.brightcove.serializer;

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;

import kotlin.jvm.functions.Function1;

import io.ktor.client.plugins.HttpRequestRetryConfig;

import app.liveplayer.PlaybackViewState;

import kotlin.Unit;

public final class RetryBlock implements Function1 {
    public final int variant;
    public final int $maxRetries;

    public RetryBlock(int maxRetries, int variant) {
        this.variant = variant;
        this.$maxRetries = maxRetries;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.$maxRetries;
        // Variant 0 expects a retry config, 1 a PlaybackViewState, and any other value a grid span
        // scope; a wrong argument type fails at the cast.
        switch (this.variant) {
            case 0:
                HttpRequestRetryConfig configuration = (HttpRequestRetryConfig) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configuration, "$this$install");
                // The retry plugin may repeat a request up to i times.
                configuration.setMaxRetries(i);
                return Unit.INSTANCE;
            case 1:
                PlaybackViewState playerUiState = (PlaybackViewState) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerUiState, "it");
                // The old state is not changed; a new one is returned that carries i among the
                // copy arguments.
                return PlaybackViewState.copy(playerUiState, null, null, null, null, false, false, false, false, null, null, null, false, false, i, null, false, false, 245759);
            default:
                LazyGridItemSpanScope itemScope = (LazyGridItemSpanScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                // GridItemSpan packs the span count into a long, and GridSpans.box turns it into
                // an Object return value.
                long m = androidx.compose.foundation.lazy.grid.LazyGridSpanKt.GridItemSpan(i);
                return app.ui.layout.GridSpans.box(m);
        }
    }
}
