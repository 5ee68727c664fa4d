package app.playback;

/**
 * Base of the VOD player overlay states passed to PRController's controls-visibility listener.
 */
public abstract class PlayerState {
}
