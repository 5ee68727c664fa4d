/*
 * Stateless DetailsAction singleton; all instances are equal to each other, hash to one fixed
 * constant, and print the class name.
 */
package app.ui.details;

public final class NavigateToCatalog extends DetailsAction {
    public static final NavigateToCatalog INSTANCE = new NavigateToCatalog();


    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof NavigateToCatalog)) return false;
        return true;
    }

    public final int hashCode() {
        return 1813583959;
    }

    public final String toString() {
        return "NavigateToCatalog";
    }
}
