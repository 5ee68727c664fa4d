/*
 * Player event subclass that declares no fields or methods of its own.
 */
package app.liveplayer;

public final class NoOpEvent extends PlayerEvent {
}
