/*
 * Wraps a finished EventBuilder as the value passed to Tracker.send.
 */
package app.analytics2;

public final class Event2
{
    public final EventBuilder event;
    
    public Event2(final EventBuilder event) {
        super();
        this.event = event;
    }
}
