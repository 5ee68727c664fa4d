package app.playback;

/**
 * Any state that require the player to be in PictureIn Picture Mode.
 */
public final class PictureInPictureModeState extends PlayerState {
    public static final PictureInPictureModeState instance = new PictureInPictureModeState();

    /**
     * Every instance equals every other and shares one constant hash, so a new instance behaves
     * exactly like the shared one.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PictureInPictureModeState)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return -1553979857;
    }

    @Override
    public String toString() {
        return "OnPictureInPictureMode";
    }
}
