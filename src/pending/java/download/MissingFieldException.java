package download;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import format.Formats;

/**
 * Unchecked, so code reading an absent snapshot field can fail without declaring a throws clause.
 */
public final class MissingFieldException extends IllegalStateException {

    /**
     * Creates an instance with message.
     */
    public MissingFieldException(String message) {
        super(message);
    }

    /**
     * Creates an instance when the message snapshot doesn't contain the field.
     */
    public MissingFieldException(String field, MessageSnapshot snapshot) {
        // The text records the field name, the snapshot's a value, its status and concrete class,
        // so the failing message can be told apart.
        super(
                Formats.format
                        (
                                "There isn't a field for '%s' in this message %d %d %s",
                                field, snapshot.a, snapshot.getStatus(),
                                snapshot.getClass().getName()
                        )
        );
    }
}
