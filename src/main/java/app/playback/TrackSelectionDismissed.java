/*
 * A stateless PlayerState kept as one shared instance; equals matches any object of this class,
 * and the fixed hash code keeps hashing in step with that.
 */
package app.playback;

public final class TrackSelectionDismissed extends PlayerState {
    public static final TrackSelectionDismissed instance = new TrackSelectionDismissed();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TrackSelectionDismissed)) {
            return false;
        }
        TrackSelectionDismissed other = (TrackSelectionDismissed) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return 820272403;
    }

    /**
     * The printed label is not the class name, so logs show this text.
     */
    @Override
    public final String toString() {
        return "DismissingTrackSelectionDialog";
    }
}
