/*
 * Sends analytics events to a list of trackers. Construction starts every tracker and gives it the
 * default properties. track then builds an event through a caller-supplied callback and sends it
 * to each tracker that reports itself enabled at that moment. The list is kept by reference, so
 * later changes to it show up in track.
 */
package app.analytics2;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

public final class EventDispatcher implements Analytics
{
    public final List trackers;
    
    public EventDispatcher(final ArrayList trackers, final Map defaultProperties) {
        Intrinsics.checkNotNullParameter(trackers, "trackers");
        Intrinsics.checkNotNullParameter(defaultProperties, "defaultProperties");
        this.trackers = trackers;
        MapsKt.toMap(defaultProperties);
        // Trackers are handled in list order, and each is started before it receives the defaults.
        for (final Tracker tracker : (ArrayList<Tracker>) trackers) {
            tracker.start();
            tracker.setDefaultProperties(defaultProperties);
        }
    }
    
    public final void track(final Function1 assetClickHandler) {
        final EventBuilder eventBuilder = new EventBuilder();
        assetClickHandler.invoke((Object)eventBuilder);
        int n;
        // A name is required: an empty name skips the sending and reaches the
        // IllegalArgumentException below.
        if (eventBuilder.name.length() > 0) {
            n = 1;
        }
        else {
            n = 0;
        }
        if (n != 0) {
            final Event2 event = new Event2(eventBuilder);
            final List ahead = this.trackers;
            // Enabled trackers are gathered first, so every isEnabled check runs before any send.
            final ArrayList list = new ArrayList<Object>();
            final Iterator<Object> iterator = ahead.iterator();
            while (iterator.hasNext()) {
                final Object next = iterator.next();
                if (((Tracker)next).isEnabled()) {
                    list.add(next);
                }
            }
            final Iterator<Object> iterator2 = list.iterator();
            while (iterator2.hasNext()) {
                ((Tracker)iterator2.next()).send(event);
            }
            return;
        }
        throw new IllegalArgumentException("Events should contain a name look at EVENT annotation class".toString());
    }
}
