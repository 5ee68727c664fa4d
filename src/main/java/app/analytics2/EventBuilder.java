/*
 * Mutable collector for an event's name and properties, filled in by the callback passed to
 * EventDispatcher.track.
 */
package app.analytics2;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class EventBuilder
{
    public String name;
    public final LinkedHashMap properties;
    
    public EventBuilder() {
        // The empty default makes track reject the event unless the callback sets a name.
        this.name = "";
        this.properties = new LinkedHashMap();
    }
    
    public final void putAll(final LinkedHashMap linkedHashMap) {
        Intrinsics.checkNotNullParameter(linkedHashMap, "properties");
        final Map properties = this.properties;
        // Later values overwrite earlier ones for the same key, while LinkedHashMap keeps that
        // key's first position.
        for (final Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            ((Map<String, Object>)properties).put((String) entry.getKey(), entry.getValue());
        }
    }
}
