/*
 * Holds a single AudioTrackSink reference that cannot be reassigned.
 */
package app.audio;

public final class SinkHolder {

    public final AudioTrackSink sink;

    public SinkHolder(AudioTrackSink audioTrackSink) {
        this.sink = audioTrackSink;
    }

}
