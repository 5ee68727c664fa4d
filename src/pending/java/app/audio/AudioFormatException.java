/*
 * Checked exception that keeps the value passed as format in a public final field, next to either
 * a wrapped ProcessorException cause or a plain message.
 */
package app.audio;

import app.processor.ProcessorException;

public final class AudioFormatException extends Exception {

    public final androidx.media3.common.a format;

    public AudioFormatException(ProcessorException cause, androidx.media3.common.a format) {
        super(cause);
        this.format = format;
    }

    public AudioFormatException(String str, androidx.media3.common.a format) {
        super(str);
        this.format = format;
    }
}
