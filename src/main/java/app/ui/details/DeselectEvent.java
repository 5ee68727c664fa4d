/*
 * Supplies a single shared ContentSource instance with no fields.
 */
package app.ui.details;

public final class DeselectEvent extends common.ContentSource {
    public static final DeselectEvent INSTANCE = new DeselectEvent();
}
