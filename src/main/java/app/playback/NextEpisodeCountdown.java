/*
 * Counts down to the next episode, writing the remaining seconds on the button each second and,
 * when time runs out, hiding the layout and telling the view model to advance to the next media.
 */
package app.playback;

import android.os.CountDownTimer;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.sbt.mais.R;

import tv.accedo.elevate.feature.player.brightcove.PlayerActivity;

public final class NextEpisodeCountdown extends CountDownTimer {
    public final PlayerActivity activity;
    public final Button button;
    public final ConstraintLayout layout;

    public NextEpisodeCountdown(Button button, PlayerActivity playerActivity, ConstraintLayout constraintLayout, long j) {
        // j is the total length in milliseconds; onTick is called about every 1000 ms.
        super(j, 1000L);
        this.button = button;
        this.activity = playerActivity;
        this.layout = constraintLayout;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        // 8 is View.GONE; the layout is hidden before playback advances.
        this.layout.setVisibility(8);
        int i = PlayerActivity.DEFAULT_INDEX;
        this.activity.getBrightcoveViewModel().advanceToNextMedia();
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        // Whole seconds by integer division, e.g. 4999 ms left shows 4.
        this.button.setText(this.activity.getString(R.string.next_episode_button, Long.valueOf(j / 1000)));
    }
}
