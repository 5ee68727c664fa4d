/*
 * Stand-in for the Brightcove Player SDK (not served by any registry): the media controller base
 * extended by app/playback/CustomMediaController.kt. The constructor inflates the given layout into
 * the video view (the app then finds its controls there) and shares the view's EventEmitter.
 * It answers "showMediaControls" / "hideMediaControls" on the emitter by showing or hiding the
 * inflated controls and emitting "didShowMediaControls" / "didHideMediaControls" (showing only
 * while enabled). setShowHideTimeout only keeps its value.
 */
package com.brightcove.player.mediacontroller;

import android.view.LayoutInflater;
import android.view.View;

import com.brightcove.player.event.AbstractComponent;
import com.brightcove.player.view.BaseVideoView;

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
        getEventEmitter().on("showMediaControls", e -> {
            if (showControllerEnable && controls != null) {
                controls.setVisibility(View.VISIBLE);
                getEventEmitter().emit("didShowMediaControls");
            }
        });
        getEventEmitter().on("hideMediaControls", e -> {
            if (controls != null) {
                controls.setVisibility(View.GONE);
                getEventEmitter().emit("didHideMediaControls");
            }
        });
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
