/*
 * Declares a subtype of i_2 that adds no members of its own.
 */
package app.serialization;

import app.serialization.i_2;

public interface SerializerAlias extends i_2 {
}
