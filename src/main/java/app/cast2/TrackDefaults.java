/*
 * Holds the shared track item that represents turning a track selection off.
 */
package app.cast2;

public abstract class TrackDefaults {
    /**
     * Uses "off" as both key and code, with a display label of its own.
     */
    public static final TrackItem OFF_TRACK = new TrackItem("off", "off", "Desligadas");
}
