/*
 * Runnable that delivers one count plus two long values to a target picked by kind. Kind 0 sends
 * analytics event 1011, using the event info of the player reached through the dispatcher's c
 * field. Kind 1 sends event 1006 through the AnalyticsDispatcher held by a ListenerEntry. Both
 * wrap the numbers in a CountTimingEvent that differs only in its last argument. Any other kind
 * passes the raw fields to the static i method of AudioRendererEventListener.EventDispatcher.
 */
package app.audio;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.common.collect.Iterables;

import app.analytics.AnalyticsDispatcher;
import app.analytics.CountTimingEvent;
import app.analytics.EventInfo;
import app.analytics.PeriodTracker;
import app.meter.ListenerEntry;
import app.player.PlayerComponentListener;
import app.source.PeriodId;
import app.util.Platform;

import io.sentry.b3_2;

public final class ListenerCountRunnable implements Runnable {

    public final Object target;
    public final long p2;
    public final long p3;
    public final int p1;
    public final int kind;

    public ListenerCountRunnable(Object obj, int count, long first, long second, int kind) {
        this.kind = kind;
        this.target = obj;
        this.p1 = count;
        this.p2 = first;
        this.p3 = second;
    }

    @Override
    public final void run() {
        int count = this.p1;
        long firstValue = this.p2;
        long secondValue = this.p3;

        switch (this.kind) {
            case 0: {
                b3_2 dispatcher = (b3_2) this.target;
                PlayerComponentListener listener = (PlayerComponentListener) dispatcher.c;
                int sdkInt = Platform.sdkInt;
                AnalyticsDispatcher analytics = (AnalyticsDispatcher) listener.player.analyticsCollector;
                EventInfo eventInfo;
                // The assignment inside the call makes the same EventInfo both the send key and
                // part of the event payload.
                analytics.sendEvent(eventInfo = analytics.currentEventInfo(), 1011,
                        new CountTimingEvent(eventInfo, count, firstValue, secondValue, 0));
                return;
            }
            case 1: {
                ListenerEntry entry = (ListenerEntry) this.target;
                AnalyticsDispatcher analytics = (AnalyticsDispatcher) entry.listener;
                PeriodTracker tracker = analytics.periodTracker;
                EventInfo eventInfo;
                // Event info is tied to the most recently tracked period, or built from null when
                // the tracker has no periods, so an empty tracker does not throw.
                analytics.sendEvent(eventInfo = analytics.eventInfoFor(
                                tracker.periods.isEmpty() ? null : (PeriodId) Iterables.getLast(tracker.periods)), 1006,
                        new CountTimingEvent(eventInfo, count, firstValue, secondValue, 1));
                return;
            }
            default:
                // Reads the fields directly rather than through the locals above, passing them in
                // the order count, first, second.
                AudioRendererEventListener.EventDispatcher.i((AudioRendererEventListener.EventDispatcher) this.target, this.p1, this.p2, this.p3);
        }
    }
}
