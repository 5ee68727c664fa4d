/*
 * Stand-in for the Brightcove Player SDK (not served by any registry): listener of emitted events.
 */
package com.brightcove.player.event;

public interface EventListener {
    void processEvent(Event event);
}
