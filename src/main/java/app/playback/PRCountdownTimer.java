/*
 * Shows the PRController's description view for the given timeout. Every 100 ms it stores the
 * remaining time in the controller and logs it. When the timeout runs out it hides the view and
 * resets the remaining time to zero.
 */
package app.playback;

import android.os.CountDownTimer;

import timber.log.Timber;

import tv.accedo.elevate.feature.player.brightcove.PRController;

public final class PRCountdownTimer extends CountDownTimer {

    public final PRController controller;

    public PRCountdownTimer(PRController pRController, long timeout) {
        super(timeout, 100L);
        this.controller = pRController;
    }

    @Override
    public void onFinish() {
        PRController pRController = controller;
        // 8 is View.GONE.
        pRController.descriptionView.setVisibility(8);
        pRController.remainingTime = 0L;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        PRController pRController = controller;
        pRController.remainingTime = millisUntilFinished;
        // The view is made visible on every tick, so if something else hides it mid-countdown it
        // reappears within about 100 ms.
        pRController.descriptionView.setVisibility(0);
        Timber.Forest.d("[ACME] countdownTimer " + millisUntilFinished);
    }
}
