/*
 * Stand-in for the Brightcove Player SDK (not served by any registry): the video view, a plain
 * FrameLayout that renders no picture. It keeps a playhead on the main looper's clock (a Handler and
 * SystemClock.uptimeMillis, so Robolectric's clock moves it) and answers the commands the app emits
 * on its EventEmitter, emitting the events the app listens for, with the SDK's property names:
 * - add(video): "didSetVideo" {video}, then "audioTracks" {tracks: the video's "audioTracks"
 *   languages, track: the current one}; "selectAudioTrack" {track} changes the current track only.
 * - "play" / start(): "didPlay"; BEFORE cue points as "cuePoint" {cue_points} when playback first
 *   starts; then "progress" {playheadPosition, duration (int ms), playheadPositionLong, durationLong}
 *   every half second, and "cuePoint" when the playhead passes a point-in-time cue point.
 * - "pause" / pause(): "didPause", progress stops. clear() resets the playhead.
 * - "seekTo" {seekPosition} (also before start): clamped to the video, "didSeekTo" and one
 *   "progress"; "fastForward" / "rewind" seek by SEEK_STEP_MS.
 * - At the end: a last "progress" at the duration, playing stops, AFTER cue points, "completed".
 */
package com.brightcove.player.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventEmitterImpl;
import com.brightcove.player.model.CuePoint;
import com.brightcove.player.model.Video;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseVideoView extends FrameLayout {
    public static final long SEEK_STEP_MS = 10_000L;
    private static final long PROGRESS_INTERVAL_MS = 500L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private EventEmitter eventEmitter;
    private final List<Video> videos = new ArrayList<>();
    private boolean playing;
    private boolean started;
    /** Playhead (ms) at playFrom, the uptime at which playing went on from it. */
    private long position;
    private long playFrom;
    private String audioTrack;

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

    /** Replaces the emitter and answers the player commands on it. */
    public void setEventEmitter(EventEmitter emitter) {
        this.eventEmitter = emitter;
        emitter.on("play", e -> play());
        emitter.on("pause", e -> {
            if (playing) {
                position = getCurrentPositionLong();
                playing = false;
                handler.removeCallbacks(tick);
                emitter.emit("didPause", current());
            }
        });
        emitter.on("seekTo", e -> {
            Object to = e.getProperty("seekPosition");
            if (to instanceof Number) {
                seekTo(((Number) to).longValue());
            }
        });
        emitter.on("fastForward", e -> seekTo(getCurrentPositionLong() + SEEK_STEP_MS));
        emitter.on("rewind", e -> seekTo(getCurrentPositionLong() - SEEK_STEP_MS));
        emitter.on("selectAudioTrack", e -> {
            Object track = e.getProperty("track");
            if (track != null && audioTracks().contains(track.toString())) {
                audioTrack = track.toString();
            }
        });
    }

    private void play() {
        Video video = getCurrentVideo();
        if (playing || video == null) {
            return;
        }
        if (getDurationLong() > 0 && position >= getDurationLong()) {
            position = 0L;
        }
        playing = true;
        playFrom = SystemClock.uptimeMillis();
        eventEmitter.emit("didPlay", current());
        if (!started) {
            started = true;
            emitCuePoints(video, CuePoint.PositionType.BEFORE, -1L, 0L);
        }
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, PROGRESS_INTERVAL_MS);
    }

    private void tick() {
        Video video = getCurrentVideo();
        if (!playing || video == null) {
            return;
        }
        long before = position;
        long now = getCurrentPositionLong();
        long duration = getDurationLong();
        boolean ended = duration > 0 && now >= duration;
        position = ended ? duration : now;
        playFrom = SystemClock.uptimeMillis();
        emitCuePoints(video, CuePoint.PositionType.POINT_IN_TIME, before, position);
        emitProgress();
        if (ended) {
            playing = false;
            emitCuePoints(video, CuePoint.PositionType.AFTER, -1L, 0L);
            eventEmitter.emit("completed", current());
        } else {
            handler.postDelayed(tick, PROGRESS_INTERVAL_MS);
        }
    }

    private void seekTo(long target) {
        long duration = getDurationLong();
        position = Math.max(0L, duration > 0 ? Math.min(target, duration) : target);
        playFrom = SystemClock.uptimeMillis();
        Map<String, Object> props = current();
        props.put("seekPosition", (int) position);
        props.put("seekPositionLong", position);
        eventEmitter.emit("didSeekTo", props);
        emitProgress();
    }

    /** Cue points of [type], for POINT_IN_TIME those in (from, to]. */
    private void emitCuePoints(Video video, CuePoint.PositionType type, long from, long to) {
        List<CuePoint> due = new ArrayList<>();
        for (CuePoint cuePoint : new ArrayList<>(video.getCuePoints())) {
            if (cuePoint.getPositionType() == type && (type != CuePoint.PositionType.POINT_IN_TIME
                    || (cuePoint.getPositionLong() > from && cuePoint.getPositionLong() <= to))) {
                due.add(cuePoint);
            }
        }
        if (!due.isEmpty()) {
            Map<String, Object> props = current();
            props.put("cue_points", due);
            props.put("startTime", (int) from);
            props.put("endTime", (int) to);
            eventEmitter.emit("cuePoint", props);
        }
    }

    private void emitProgress() {
        Map<String, Object> props = current();
        long at = getCurrentPositionLong();
        props.put("playheadPosition", (int) at);
        props.put("playheadPositionLong", at);
        props.put("duration", (int) getDurationLong());
        props.put("durationLong", getDurationLong());
        eventEmitter.emit("progress", props);
    }

    private Map<String, Object> current() {
        Map<String, Object> props = new HashMap<>();
        Video video = getCurrentVideo();
        if (video != null) {
            props.put("video", video);
        }
        return props;
    }

    private List<String> audioTracks() {
        List<String> tracks = new ArrayList<>();
        Video video = getCurrentVideo();
        Object list = video == null ? null : video.getProperties().get("audioTracks");
        if (list instanceof List) {
            for (Object track : (List<?>) list) {
                tracks.add(String.valueOf(track));
            }
        }
        return tracks;
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getCurrentPositionLong() {
        return playing ? position + SystemClock.uptimeMillis() - playFrom : position;
    }

    public int getCurrentPosition() {
        return (int) getCurrentPositionLong();
    }

    public long getDurationLong() {
        Video video = getCurrentVideo();
        return video == null ? 0L : video.getDurationLong();
    }

    public void add(Video video) {
        videos.add(video);
        eventEmitter.emit("didSetVideo", current());
        List<String> tracks = audioTracks();
        if (videos.size() == 1 && !tracks.isEmpty()) {
            audioTrack = tracks.get(0);
            Map<String, Object> props = current();
            props.put("tracks", tracks);
            props.put("track", audioTrack);
            eventEmitter.emit("audioTracks", props);
        }
    }

    public void clear() {
        videos.clear();
        playing = false;
        started = false;
        position = 0L;
        audioTrack = null;
        handler.removeCallbacks(tick);
    }

    public List<Video> getList() {
        return videos;
    }

    public Video getCurrentVideo() {
        return videos.isEmpty() ? null : videos.get(0);
    }

    /** The audio language playing now (null before a video with audio tracks is added). */
    public String getCurrentAudioTrack() {
        return audioTrack;
    }

    public void start() {
        eventEmitter.emit("play");
    }

    public void pause() {
        eventEmitter.emit("pause");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(tick);
        playing = false;
    }
}
