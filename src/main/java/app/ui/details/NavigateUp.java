/*
 * Stateless DetailsAction singleton whose instances all compare equal, with a constant hash code
 * and its class name as text.
 */
package app.ui.details;

public final class NavigateUp extends DetailsAction {
    public static final NavigateUp INSTANCE = new NavigateUp();


    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof NavigateUp)) return false;
        return true;
    }

    public final int hashCode() {
        return 1743613314;
    }

    public final String toString() {
        return "NavigateUp";
    }
}
