/*
 * Stand-in for the Brightcove Player SDK (not served by any registry): the video view, a plain
 * FrameLayout (no renderer is rebuilt). It keeps what the app calls: getEventEmitter(),
 * isPlaying(), and the playlist calls clear()/add(video)/start()/pause(). It answers the "play"
 * and "pause" events on its emitter by flipping isPlaying() and emitting "didPlay"/"didPause",
 * so the app's play/pause controls stay consistent; add(video) emits "didSetVideo" with it.
 */
package com.brightcove.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventEmitterImpl;
import com.brightcove.player.model.Video;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseVideoView extends FrameLayout {
    private EventEmitter eventEmitter;
    private final List<Video> videos = new ArrayList<>();
    private boolean playing;

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEventEmitter(new EventEmitterImpl());
    }

    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }

    /** Replaces the emitter and listens on it for "play" and "pause". */
    public void setEventEmitter(EventEmitter emitter) {
        this.eventEmitter = emitter;
        emitter.on("play", e -> {
            if (!playing) {
                playing = true;
                emitter.emit("didPlay", current());
            }
        });
        emitter.on("pause", e -> {
            if (playing) {
                playing = false;
                emitter.emit("didPause", current());
            }
        });
    }

    private Map<String, Object> current() {
        Map<String, Object> props = new HashMap<>();
        Video video = getCurrentVideo();
        if (video != null) {
            props.put("video", video);
        }
        return props;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void add(Video video) {
        videos.add(video);
        eventEmitter.emit("didSetVideo", current());
    }

    public void clear() {
        videos.clear();
        playing = false;
    }

    public List<Video> getList() {
        return videos;
    }

    public Video getCurrentVideo() {
        return videos.isEmpty() ? null : videos.get(0);
    }

    public void start() {
        eventEmitter.emit("play");
    }

    public void pause() {
        eventEmitter.emit("pause");
    }
}
