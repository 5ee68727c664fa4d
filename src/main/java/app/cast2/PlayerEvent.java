package app.cast2;

/**
 * Base of the player events in this package; subclasses carry the payload.
 */
public abstract class PlayerEvent {
}
