/*
 * A singleton player event marking picture-in-picture mode. Equality is by type, so every instance
 * matches the shared one. SkipIntroButtonController hides its button when it receives this event.
 */
package app.playback;

import app.playback.events.PlayerEvent;

public final class PictureInPictureModeEvent extends PlayerEvent {
    public static final PictureInPictureModeEvent instance = new PictureInPictureModeEvent();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PictureInPictureModeEvent)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash matches equals, which treats all instances as equal.
        return 1451595681;
    }

    @Override
    public String toString() {
        return "OnPictureInPictureMode";
    }
}
