/*
 * Runnable that reports an AppThemeTokens value to the player's analytics, reaching the player
 * through the PlayerComponentListener in the owner's c field. Kind 0 sends event 1032 with the
 * payload object built with variant 1. Every other kind sends event 1031 with variant 0, and both
 * use the current event info.
 */
package app.audio;

import app.analytics.AnalyticsDispatcher;
import app.analytics.EventInfo;
import app.player.PlayerComponentListener;
import app.tokens.AppThemeTokens;
import app.util.Platform;

import io.sentry.b3_2;

public final class RemoteConfigRunnable implements Runnable {

    /**
     * The c field of this dispatcher must hold a PlayerComponentListener, or run fails on the
     * cast.
     */
    public final b3_2 owner;

    public final AppThemeTokens config;
    public final int kind;

    public RemoteConfigRunnable(b3_2 dispatcher, AppThemeTokens appThemeTokens, int kind) {
        this.kind = kind;
        this.owner = dispatcher;
        this.config = appThemeTokens;
    }

    @Override
    public final void run() {
        AppThemeTokens appThemeTokens = this.config;
        b3_2 dispatcher = this.owner;

        switch (this.kind) {
            case 0: {
                PlayerComponentListener listener = (PlayerComponentListener) dispatcher.c;
                int sdkInt = Platform.sdkInt;
                AnalyticsDispatcher analytics = (AnalyticsDispatcher) listener.player.analyticsCollector;
                EventInfo eventInfo = analytics.currentEventInfo();
                analytics.sendEvent(eventInfo, 1032, new com.google.firebase.remoteconfig.b_2(eventInfo, appThemeTokens, 1));
                return;
            }
            default: {
                PlayerComponentListener listener = (PlayerComponentListener) dispatcher.c;
                int sdkInt = Platform.sdkInt;
                AnalyticsDispatcher analytics = (AnalyticsDispatcher) listener.player.analyticsCollector;
                EventInfo eventInfo = analytics.currentEventInfo();
                analytics.sendEvent(eventInfo, 1031, new com.google.firebase.remoteconfig.b_2(eventInfo, appThemeTokens, 0));
            }
        }
    }
}
