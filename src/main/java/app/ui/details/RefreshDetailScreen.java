package app.ui.details;

/**
 * Stateless DetailsAction singleton; every instance equals every other, hashes to one fixed
 * constant, and prints as its class name.
 */
public final class RefreshDetailScreen extends DetailsAction {
    public static final RefreshDetailScreen INSTANCE = new RefreshDetailScreen();


    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof RefreshDetailScreen)) return false;
        return true;
    }

    public final int hashCode() {
        return -2137428542;
    }

    public final String toString() {
        return "RefreshDetailScreen";
    }
}
