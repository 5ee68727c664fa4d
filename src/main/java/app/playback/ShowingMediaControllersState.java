/*
 * A singleton player state sent to the PRController's visibility listener when the media controls
 * appear. Equality is by type, and the hash is constant.
 */
package app.playback;

/**
 * Any state that require the media controller UI to be visible
 */
public final class ShowingMediaControllersState extends PlayerState {
    public static final ShowingMediaControllersState instance = new ShowingMediaControllersState();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ShowingMediaControllersState)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return 1715729734;
    }

    @Override
    public String toString() {
        return "ShowingMediaControllers";
    }
}
