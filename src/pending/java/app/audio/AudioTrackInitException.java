/*
 * Checked exception for a failed AudioTrack set-up. Its message joins the error code, sample rate,
 * channel config, buffer size and format, and adds " (recoverable)" only when recoverable is true;
 * errorCode and recoverable stay readable as fields.
 */
package app.audio;

public final class AudioTrackInitException extends Exception {

    public final int errorCode;
    public final boolean recoverable;

    public AudioTrackInitException(int errorCode, int sampleRate, int channelConfig, int bufferSize,
            androidx.media3.common.a format, boolean recoverable, RuntimeException cause) {
        super("AudioTrack init failed " + errorCode + " Config(" + sampleRate + ", " + channelConfig + ", " + bufferSize + ") " + format + (recoverable ? " (recoverable)" : ""), cause);
        this.errorCode = errorCode;
        this.recoverable = recoverable;
    }
}
