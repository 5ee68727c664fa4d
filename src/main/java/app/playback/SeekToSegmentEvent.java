/*
 * A singleton player event for a seek into the intro segment. SkipIntroButtonController answers it
 * by moving from DISABLED to ON_CONTROLS_VISIBILITY. Equality is by type, with a constant hash.
 */
package app.playback;

import app.playback.events.PlayerEvent;

public final class SeekToSegmentEvent extends PlayerEvent {
    public static final SeekToSegmentEvent instance = new SeekToSegmentEvent();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SeekToSegmentEvent)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return 978582012;
    }

    @Override
    public String toString() {
        return "SeekToSegment";
    }
}
