/*
 * Stand-in for the Brightcove Player SDK (not served by any registry): the event bus the app's
 * player code registers on and emits to (on/once/off/emit).
 */
package com.brightcove.player.event;

import java.util.Map;

public interface EventEmitter {
    /** Registers a listener for one event type; returns a token for off(type, token). */
    int on(String type, EventListener listener);

    /** Like on, but the listener is removed after its first event. */
    int once(String type, EventListener listener);

    void off(String type, int token);

    /** Removes every listener. */
    void off();

    void emit(String type);

    void emit(String type, Map<String, Object> properties);
}
