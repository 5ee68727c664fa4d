/*
 * A singleton player event that starts the skip-intro window. SkipIntroButtonController answers it
 * by enabling itself, starting its timer and showing the button. Equality is by type, with a
 * constant hash.
 */
package app.playback;

import app.playback.events.PlayerEvent;

public final class SkipIntroStartEvent extends PlayerEvent {
    public static final SkipIntroStartEvent instance = new SkipIntroStartEvent();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SkipIntroStartEvent)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return -1278496488;
    }

    @Override
    public String toString() {
        return "OnSkipIntroStart";
    }
}
