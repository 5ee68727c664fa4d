/*
 * Player event stating whether casting is active and naming the cast device; both are fixed at
 * construction.
 */
package app.liveplayer;

public final class CastStateEvent extends PlayerEvent {
    public final boolean isCasting;

    public final String deviceName;

    public CastStateEvent(boolean isCasting, String deviceName) {
        this.isCasting = isCasting;
        this.deviceName = deviceName;
    }
}
