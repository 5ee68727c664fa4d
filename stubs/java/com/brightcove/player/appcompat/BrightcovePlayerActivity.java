/*
 * Stand-in for the Brightcove Player SDK (not served by any registry): base activity of the app's
 * player screen (app/playback/BasePlayerActivity.java). Plain AppCompatActivity holding the
 * protected baseVideoView field the app's PlayerActivity reads.
 */
package com.brightcove.player.appcompat;

import androidx.appcompat.app.AppCompatActivity;

import com.brightcove.player.view.BaseVideoView;

public abstract class BrightcovePlayerActivity extends AppCompatActivity {
    protected BaseVideoView baseVideoView;

    public BaseVideoView getBaseVideoView() {
        return baseVideoView;
    }
}
