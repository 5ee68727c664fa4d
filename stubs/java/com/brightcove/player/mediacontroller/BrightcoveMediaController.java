/*
 * Stand-in for the Brightcove Player SDK (not served by any registry): the media controller base
 * extended by app/playback/CustomMediaController.kt. The constructor inflates the given layout into
 * the video view (the app then finds its controls there) and shares the view's EventEmitter.
 * setShowHideTimeout / setShowControllerEnable only keep their values.
 */
package com.brightcove.player.mediacontroller;

import android.view.LayoutInflater;

import com.brightcove.player.event.AbstractComponent;
import com.brightcove.player.view.BaseVideoView;

public class BrightcoveMediaController extends AbstractComponent {
    private int showHideTimeout = 3000;
    private boolean showControllerEnable = true;

    public BrightcoveMediaController(BaseVideoView videoView, int layoutId) {
        super(videoView.getEventEmitter());
        if (layoutId != 0) {
            LayoutInflater.from(videoView.getContext()).inflate(layoutId, videoView, true);
        }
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
