/*
 * A singleton player state sent to the PRController's visibility listener when an ad starts.
 * Equality is by type, so every instance matches the shared one, and the hash is constant.
 */
package app.playback;

/**
 * Any state that require the ad container view to show
 */
public final class ShowingAdContainerOverlayState extends PlayerState {
    public static final ShowingAdContainerOverlayState instance =
            new ShowingAdContainerOverlayState();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ShowingAdContainerOverlayState)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return 965216645;
    }

    @Override
    public String toString() {
        return "ShowingAdContainerOverlay";
    }
}
