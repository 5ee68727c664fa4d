/*
 * Stand-in for the Brightcove Player SDK (not served by any registry): base of player components
 * that hold an EventEmitter (app/playback/PlayerActivityAction.java calls getEventEmitter()).
 */
package com.brightcove.player.event;

public abstract class AbstractComponent {
    private final EventEmitter eventEmitter;

    public AbstractComponent(EventEmitter eventEmitter) {
        this.eventEmitter = eventEmitter;
    }

    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }
}
