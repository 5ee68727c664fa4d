/*
 * Mutable holder for a tracker list and default properties, both starting empty, matching what
 * EventDispatcher's constructor takes.
 */
package app.analytics2;

import java.util.ArrayList;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class TrackerConfig
{
    public final ArrayList trackers;
    public Map defaultProperties;
    
    public TrackerConfig() {
        this.trackers = new ArrayList<Tracker>();
        this.defaultProperties = MapsKt.emptyMap();
    }
}
