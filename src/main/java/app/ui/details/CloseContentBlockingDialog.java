/*
 * Stateless DetailsAction singleton: any two instances compare equal, the hash code is a fixed
 * constant, and the text is the class name.
 */
package app.ui.details;

public final class CloseContentBlockingDialog extends DetailsAction {
    public static final CloseContentBlockingDialog INSTANCE = new CloseContentBlockingDialog();


    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof CloseContentBlockingDialog)) return false;
        return true;
    }

    public final int hashCode() {
        return 280869172;
    }

    public final String toString() {
        return "CloseContentBlockingDialog";
    }
}
