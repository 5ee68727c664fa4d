package app.brightcove.serializer;

import app.settings.r_2;

import ed.k_2;

import io.ktor.client.plugins.HttpRequestRetry;

import liveplayer.PlayerUiState;

import qc.y_2;

/**
 * The int given to the constructor is used differently by each variant: retry count, a state
 * field, or an item value.
 */
public final class RetryBlock implements k_2 {
    public final int variant;
    public final int $maxRetries;

    public RetryBlock(int maxRetries, int variant) {
        this.variant = variant;
        this.$maxRetries = maxRetries;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.$maxRetries;
        switch (this.variant) {
            case 0:
                HttpRequestRetry.Configuration configuration = (HttpRequestRetry.Configuration) obj;
                uc.f_2.a1(configuration, "$this$install");
                // The same count applies to every request this plugin retries.
                configuration.setMaxRetries(i);
                return y_2.a;
            case 1:
                PlayerUiState playerUiState = (PlayerUiState) obj;
                uc.f_2.a1(playerUiState, "it");
                // copy$default returns a new state; the one passed in is left as is.
                return PlayerUiState.copy$default(playerUiState, null, null, null, null, false, false, false, false, null, null, null, false, false, i, null, false, false, 245759);
            default:
                // Any variant other than 0 or 1 takes this branch.
                r_2 itemScope = (r_2) obj;
                uc.f_2.a1(itemScope, "$this$item");
                long m = ea.a.m(i);
                return new b0.c_2(m);
        }
    }
}
