/*
 * Singleton player event for a sound button press, compared by type with a constant hash;
 * ViewModelAction sends it.
 */
package app.liveplayer;

public final class SoundButtonClick extends PlayerEvent {
    public static final SoundButtonClick INSTANCE = new SoundButtonClick();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof SoundButtonClick;
    }

    @Override
    public final int hashCode() {
        return -180099741;
    }

    @Override
    public final String toString() {
        return "SoundButtonClick";
    }
}
