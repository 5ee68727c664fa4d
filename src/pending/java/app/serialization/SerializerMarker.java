/*
 * Declares another interface extending i_2 with no members of its own.
 */
package app.serialization;

import app.serialization.i_2;

public interface SerializerMarker extends i_2 {
}
