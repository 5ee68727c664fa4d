/*
 * A player event carrying one visibility flag, fixed when it is created.
 */
package app.playback;

public final class VisibilityChanged extends app.playback.events.PlayerEvent {
    public final boolean isVisible;

    public VisibilityChanged(boolean isVisible) {
        this.isVisible = isVisible;
    }
}
