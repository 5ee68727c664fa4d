/*
 * Supplies a single shared ContentSource instance that carries no data.
 */
package app.ui.details;

public final class ClearSelectionEvent extends common.ContentSource {
    public static final ClearSelectionEvent INSTANCE = new ClearSelectionEvent();
}
