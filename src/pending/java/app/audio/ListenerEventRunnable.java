/*
 * Runnable that delivers a string and two long values to a target picked by kind. Kinds 0 and 1
 * send analytics events 1008 and 1016 through the player reached from the dispatcher's c field.
 * They use a StringTimingEvent whose last argument is 1 or 0 respectively. Kind 2 forwards to the
 * audio event dispatcher's static f method, and any other kind forwards to the video event
 * dispatcher's static g.
 */
package app.audio;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import app.analytics.AnalyticsDispatcher;
import app.analytics.EventInfo;
import app.analytics.StringTimingEvent;
import app.player.PlayerComponentListener;
import app.util.Platform;
import app.video.VideoListener;

import io.sentry.b3_2;

public final class ListenerEventRunnable implements Runnable {

    public final Object target;
    public final String p1;
    public final long p2;
    public final long p3;
    public final int kind;

    public ListenerEventRunnable(Object obj, String str, long first, long second, int kind) {
        this.kind = kind;
        this.target = obj;
        this.p1 = str;
        this.p2 = first;
        this.p3 = second;
    }

    @Override
    public final void run() {
        String str = this.p1;

        switch (this.kind) {
            case 0: {
                b3_2 dispatcher = (b3_2) this.target;
                long firstValue = this.p2;
                long secondValue = this.p3;
                PlayerComponentListener listener = (PlayerComponentListener) dispatcher.c;
                int sdkInt = Platform.sdkInt;
                AnalyticsDispatcher analytics = (AnalyticsDispatcher) listener.player.analyticsCollector;
                EventInfo eventInfo;
                // StringTimingEvent receives the second value before the first, the reverse of the
                // constructor order; kinds 2 and up keep the constructor order.
                analytics.sendEvent(eventInfo = analytics.currentEventInfo(), 1008,
                        new StringTimingEvent(eventInfo, str, secondValue, firstValue, 1));
                return;
            }
            case 1: {
                b3_2 dispatcher = (b3_2) this.target;
                long firstValue = this.p2;
                long secondValue = this.p3;
                // In kind 1, the object in c is typed as a VideoListener and must also be a
                // PlayerComponentListener, or the cast two lines down fails.
                VideoListener videoListener = (VideoListener) dispatcher.c;
                int sdkInt = Platform.sdkInt;
                AnalyticsDispatcher analytics =
                        (AnalyticsDispatcher) ((PlayerComponentListener) videoListener).player.analyticsCollector;
                EventInfo eventInfo;
                analytics.sendEvent(eventInfo = analytics.currentEventInfo(), 1016,
                        new StringTimingEvent(eventInfo, str, secondValue, firstValue, 0));
                return;
            }
            case 2:
                AudioRendererEventListener.EventDispatcher.f((AudioRendererEventListener.EventDispatcher) this.target, str, this.p2, this.p3);
                return;
            default:
                VideoRendererEventListener.EventDispatcher.g((VideoRendererEventListener.EventDispatcher) this.target, str, this.p2, this.p3);
                return;
        }
    }
}
