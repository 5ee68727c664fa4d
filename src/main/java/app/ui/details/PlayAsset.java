/*
 * Stateless DetailsAction singleton whose instances all compare equal, with a constant hash code
 * and its class name as text.
 */
package app.ui.details;

public final class PlayAsset extends DetailsAction {
    public static final PlayAsset INSTANCE = new PlayAsset();


    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof PlayAsset)) return false;
        return true;
    }

    public final int hashCode() {
        return 446222278;
    }

    public final String toString() {
        return "PlayAsset";
    }
}
