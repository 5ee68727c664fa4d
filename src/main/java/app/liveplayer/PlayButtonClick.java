/*
 * Singleton player event for a play button press; equality accepts any instance, and the hash is a
 * fixed constant to match.
 */
package app.liveplayer;

public final class PlayButtonClick extends PlayerEvent {
    public static final PlayButtonClick INSTANCE = new PlayButtonClick();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof PlayButtonClick;
    }

    @Override
    public final int hashCode() {
        return 1667733926;
    }

    @Override
    public final String toString() {
        return "PlayButtonClick";
    }
}
