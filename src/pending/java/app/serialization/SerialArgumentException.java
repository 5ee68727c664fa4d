/*
 * IllegalArgumentException base for serialization errors; the two-argument form accepts only a
 * MissingFieldException as cause.
 */
package app.serialization;

public class SerialArgumentException extends IllegalArgumentException {
    public SerialArgumentException(String message) {
        super(message, null);
    }

    public SerialArgumentException(String message, MissingFieldException cause) {
        super(message, cause);
    }
}
