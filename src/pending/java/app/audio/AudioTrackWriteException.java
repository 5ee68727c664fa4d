/*
 * Checked exception for a failed AudioTrack write. It keeps the error code, a recoverable flag and
 * the format value, and builds its message by passing a fixed prefix and the code to
 * ErrorMapper.concat.
 */
package app.audio;

import app.ui.support.ErrorMapper;

public final class AudioTrackWriteException extends Exception {

    public final boolean recoverable;
    public final int errorCode;
    public final androidx.media3.common.a format;

    public AudioTrackWriteException(int errorCode, androidx.media3.common.a format, boolean recoverable) {
        super(ErrorMapper.concat("AudioTrack write failed: ", errorCode));
        this.recoverable = recoverable;
        this.errorCode = errorCode;
        this.format = format;
    }
}
