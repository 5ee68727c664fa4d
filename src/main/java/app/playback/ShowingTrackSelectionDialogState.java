/*
 * A singleton player state named for the track-selection dialog. Every instance equals every
 * other, with a matching constant hash and fixed string.
 */
package app.playback;

public final class ShowingTrackSelectionDialogState extends PlayerState {
    public static final ShowingTrackSelectionDialogState instance = new ShowingTrackSelectionDialogState();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ShowingTrackSelectionDialogState)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return 15235868;
    }

    @Override
    public String toString() {
        return "ShowingTrackSelectionDialog";
    }
}
