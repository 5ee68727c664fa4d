package app.utils;

/**
 * Base of the picture-in-picture events the live player handles (mode changed, user leave hint).
 */
public abstract class PipEvent {
}
