/*
 * A DetailsAction carrying the requested favourite state as a boolean.
 */
package app.ui.details;

public final class SetFavorite extends DetailsAction {
    public final boolean value;

    public SetFavorite(boolean value) {
        this.value = value;
    }
}
