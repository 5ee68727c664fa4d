package app.track;

import app.ui.support.ErrorMapper;

import java.io.IOException;

public final class SampleQueueException extends IOException {
    // Only error code 6 carries a message (flat byte array out of space); any other code has none.
    public SampleQueueException(int errorCode) {
        super(errorCode != 6 ? null : "CodedOutputStream was writing to a flat byte array and ran out of space.");
    }

    public SampleQueueException(String message, int errorCode) {
        super(message);
    }

    /**
     * Builds a message naming the MIME type, e.g. "video/avc", whose TrackGroup could not get a
     * sample queue.
     */
    public SampleQueueException(String mimeType) {
        super(ErrorMapper.format("Unable to bind a sample queue to TrackGroup with MIME type ", mimeType, "."));
    }
}
