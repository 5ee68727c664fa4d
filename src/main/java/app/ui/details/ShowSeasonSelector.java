/*
 * A stateless DetailsAction singleton; any ShowSeasonSelector equals any other, and all of them
 * hash to the same constant.
 */
package app.ui.details;

public final class ShowSeasonSelector extends DetailsAction {
    public static final ShowSeasonSelector INSTANCE = new ShowSeasonSelector();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ShowSeasonSelector) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Fixed value, matching equals, which looks at no state.
        return -62269483;
    }

    public String toString() {
        return "ShowSeasonSelector";
    }
}
