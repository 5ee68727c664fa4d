/*
 * Counts down the window in which the skip-intro button stays visible, ticking once per second,
 * and writes the elapsed time back into its owning SkipIntroButtonController on every tick. When
 * the countdown ends it hides the button and moves the owner to ON_CONTROLS_VISIBILITY, so later
 * controls-visibility events decide whether the button shows.
 */
package app.playback;

import android.os.CountDownTimer;

public final class AutoHideTimer extends CountDownTimer {

    public final SkipIntroButtonController owner;
    public final long durationMillis;

    public AutoHideTimer(SkipIntroButtonController skipIntroButtonController, long durationMillis, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.owner = skipIntroButtonController;
        this.durationMillis = durationMillis;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        SkipIntroButtonController skipIntroButtonController = this.owner;
        skipIntroButtonController.setButtonVisible(false);
        skipIntroButtonController.state = ButtonState.ON_CONTROLS_VISIBILITY;
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        // Elapsed time is the full duration minus what is left: with durationMillis 10000 and 7000
        // ms remaining, remainingMillis becomes 3000.
        this.owner.remainingMillis = this.durationMillis - millisUntilFinished;
    }
}
