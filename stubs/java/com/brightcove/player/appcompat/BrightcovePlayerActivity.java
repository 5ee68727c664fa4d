/*
 * Stand-in for the Brightcove Player SDK (not served by any registry): base activity of the app's
 * player screen (app/playback/BasePlayerActivity.java). An AppCompatActivity holding the protected
 * baseVideoView field the app's PlayerActivity reads; as the SDK's player activity does, it pauses
 * the video when the activity pauses (so the app's listeners see the last position on leaving).
 */
package com.brightcove.player.appcompat;

import androidx.appcompat.app.AppCompatActivity;

import com.brightcove.player.view.BaseVideoView;

public abstract class BrightcovePlayerActivity extends AppCompatActivity {
    protected BaseVideoView baseVideoView;

    public BaseVideoView getBaseVideoView() {
        return baseVideoView;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (baseVideoView != null && baseVideoView.isPlaying()) {
            baseVideoView.pause();
        }
    }
}
