/*
 * Stand-in for the Brightcove Player SDK (not served by any registry): the media controller base
 * extended by app/playback/CustomMediaController.kt. The constructor inflates the given layout into
 * the video view (the app then finds its controls there) and shares the view's EventEmitter.
 * It answers "showMediaControls" / "hideMediaControls" on the emitter by showing or hiding the
 * inflated controls and emitting "didShowMediaControls" / "didHideMediaControls" (showing only
 * while enabled); the controls show when playback starts ("didPlay") and on a tap on the video view.
 * As the SDK's controller does, it moves the layout's seek bar and end time (ids seek_bar, end_time)
 * with "progress", and a drag of the seek bar emits "seekbarDraggingStart", "seekbarDraggingProgress"
 * {playheadPosition}, then "seekTo" {seekPosition} and "seekbarDraggingStop". setShowHideTimeout
 * only keeps its value.
 */
package com.brightcove.player.mediacontroller;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brightcove.player.event.AbstractComponent;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.view.BaseVideoView;

import java.util.Collections;

public class BrightcoveMediaController extends AbstractComponent {
    private int showHideTimeout = 3000;
    private boolean showControllerEnable = true;
    private View controls;

    public BrightcoveMediaController(BaseVideoView videoView, int layoutId) {
        super(videoView.getEventEmitter());
        if (layoutId != 0) {
            LayoutInflater.from(videoView.getContext()).inflate(layoutId, videoView, true);
            controls = videoView.getChildAt(videoView.getChildCount() - 1);
        }
        EventEmitter emitter = getEventEmitter();
        emitter.on("showMediaControls", e -> {
            if (showControllerEnable && controls != null) {
                controls.setVisibility(View.VISIBLE);
                emitter.emit("didShowMediaControls");
            }
        });
        emitter.on("hideMediaControls", e -> {
            if (controls != null) {
                controls.setVisibility(View.GONE);
                emitter.emit("didHideMediaControls");
            }
        });
        emitter.on("didPlay", e -> emitter.emit("showMediaControls"));
        videoView.setOnClickListener(v -> emitter.emit("showMediaControls"));
        SeekBar seekBar = controls == null ? null : controls.findViewById(com.brightcove.ima.R.id.seek_bar);
        TextView endTime = controls == null ? null : controls.findViewById(com.brightcove.ima.R.id.end_time);
        emitter.on("progress", e -> {
            Object at = e.getProperty("playheadPosition");
            Object duration = e.getProperty("duration");
            if (seekBar != null && at instanceof Number && duration instanceof Number) {
                seekBar.setMax(((Number) duration).intValue());
                seekBar.setProgress(((Number) at).intValue());
            }
            if (endTime != null && duration instanceof Number) {
                long ms = ((Number) duration).longValue();
                endTime.setText(String.format("%02d:%02d", ms / 60000, ms / 1000 % 60));
            }
        });
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                    if (fromUser) {
                        emitter.emit("seekbarDraggingProgress", Collections.<String, Object>singletonMap("playheadPosition", progress));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                    emitter.emit("seekbarDraggingStart");
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                    emitter.emit("seekTo", Collections.<String, Object>singletonMap("seekPosition", bar.getProgress()));
                    emitter.emit("seekbarDraggingStop");
                }
            });
        }
    }

    public boolean isShowing() {
        return controls != null && controls.getVisibility() == View.VISIBLE;
    }

    public void setShowHideTimeout(int timeoutMillis) {
        this.showHideTimeout = timeoutMillis;
    }

    public int getShowHideTimeout() {
        return showHideTimeout;
    }

    public void setShowControllerEnable(boolean enable) {
        this.showControllerEnable = enable;
    }

    public boolean isShowControllerEnable() {
        return showControllerEnable;
    }
}
