/*
 * Stream-event callback bound to one StreamEventRegistrar. Each event is first checked against the
 * sink's current AudioTrack, so events from a track that has since been replaced are ignored. Data
 * requests and tear-downs wake the renderer, but only while the sink has a listener and is
 * playing; presentation end just sets a flag on the sink.
 */
package app.audio;

import android.media.AudioTrack;

import app.player.RendererWakeup;

public final class StreamCallback extends AudioTrack.StreamEventCallback {

    public final StreamEventRegistrar owner;

    public StreamCallback(StreamEventRegistrar streamEventRegistrar) {
        this.owner = streamEventRegistrar;
    }

    @Override
    public final void onDataRequest(AudioTrack audioTrack, int i) {
        // equals on AudioTrack compares with the sink's current track, so a null current track
        // also drops the event.
        if (!audioTrack.equals(this.owner.sink.audioTrack)) {
            return;
        }
        AudioTrackSink sink = this.owner.sink;
        DelegatingWrapper listener = sink.listener;
        if (listener != null && sink.playing) {
            // The listener's delegate must be an AudioCodecRenderer; with no wakeup listener set,
            // the request is dropped.
            RendererWakeup wakeup = ((AudioCodecRenderer) listener.delegate).wakeupListener;
            if (wakeup != null) {
                wakeup.onWakeup();
            }
        }
    }

    @Override
    public final void onPresentationEnded(AudioTrack audioTrack) {
        if (!audioTrack.equals(this.owner.sink.audioTrack)) {
            return;
        }
        // Only records that presentation ended; nothing here clears the flag.
        this.owner.sink.presentationEnded = true;
    }

    @Override
    public final void onTearDown(AudioTrack audioTrack) {
        if (!audioTrack.equals(this.owner.sink.audioTrack)) {
            return;
        }
        AudioTrackSink sink = this.owner.sink;
        DelegatingWrapper listener = sink.listener;
        if (listener != null && sink.playing) {
            RendererWakeup wakeup = ((AudioCodecRenderer) listener.delegate).wakeupListener;
            if (wakeup != null) {
                wakeup.onWakeup();
            }
        }
    }
}
