/*
 * Holds one shared spacing value, assigned 8 when the class loads.
 */
package app.ui.details;

public abstract class DefaultSpacing {
    public static final float spacing;

    static {
        spacing = 8;
    }
}
