/*
 * A stateless PlayerState kept as one shared instance; equals accepts any object of this class and
 * hashCode is constant, so any two instances compare and hash as the same value.
 */
package app.playback;

public final class AdContainerDismissed extends PlayerState {
    public static final AdContainerDismissed instance = new AdContainerDismissed();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdContainerDismissed)) {
            return false;
        }
        AdContainerDismissed other = (AdContainerDismissed) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1815215420;
    }

    /**
     * Logs show this label, not the class name.
     */
    @Override
    public final String toString() {
        return "DismissingAdContainerOverlay";
    }
}
