/*
 * A stateless DetailsAction singleton; equals treats any two ShareAsset objects as equal.
 */
package app.ui.details;

public final class ShareAsset extends DetailsAction {
    public static final ShareAsset INSTANCE = new ShareAsset();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ShareAsset) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Constant hash, consistent with equals matching on type alone.
        return -1934740505;
    }

    public String toString() {
        return "ShareAsset";
    }
}
