/*
 * Connects an AudioTrackSink to AudioTrack stream events. The handler is bound to the looper of
 * the thread that builds the registrar, and callbacks reach StreamCallback through a
 * HandlerExecutor on that thread. Register and unregister must be called with the same AudioTrack.
 * Unregistering also clears every pending handler message, so already-queued events do not run
 * afterward.
 */
package app.audio;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import j$.util.Objects;

public final class StreamEventRegistrar {

    public final AudioTrackSink sink;
    public final Handler handler;
    public final StreamCallback callback;

    public StreamEventRegistrar(AudioTrackSink audioTrackSink) {
        this.sink = audioTrackSink;
        this.handler = new Handler(Looper.myLooper());
        this.callback = new StreamCallback(this);
    }

    public void register(AudioTrack audioTrack) {
        Handler handler = this.handler;
        Objects.requireNonNull(handler);
        audioTrack.registerStreamEventCallback(new HandlerExecutor(0, handler), this.callback);
    }

    public void unregister(AudioTrack audioTrack) {
        audioTrack.unregisterStreamEventCallback(this.callback);
        this.handler.removeCallbacksAndMessages(null);
    }
}
