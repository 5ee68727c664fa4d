/*
 * Declares an empty interface with no methods of its own.
 */
package bh;

public interface MDCAdapter {
}
