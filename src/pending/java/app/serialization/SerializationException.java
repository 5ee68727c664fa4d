/*
 * Serialization error whose int constructor builds an unknown-field message from the index; only
 * variant 1 passes the message to f_2.a1.
 */
package app.serialization;

import app.ui.support.z_2;

import uc.f_2;

public class SerializationException extends SerialArgumentException {
    public SerializationException(int index) {
        this(z_2.l("An unknown field for index ", index), 0);
    }

    public SerializationException(String message, int variant) {
        super(message);
        if (variant == 1) {
            f_2.a1(message, "message");
        }
    }
}
