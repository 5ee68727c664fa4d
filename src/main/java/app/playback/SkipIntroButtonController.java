/*
 * Keeps the skip-intro button's visibility in step with player events. handleEvent moves the state
 * among DISABLED, ENABLE, PAUSED and ON_CONTROLS_VISIBILITY and shows or hides the button to
 * match. AutoHideTimer shares the state and remainingMillis fields: it writes the elapsed time on
 * each tick and sets ON_CONTROLS_VISIBILITY when it finishes. A tap runs the supplied action.
 */
package app.playback;

import android.view.View;
import android.widget.Button;

import kotlin.jvm.functions.Function0;
import app.playback.events.PlayerEvent;

public final class SkipIntroButtonController {

    public final Button button;
    public final AutoHideTimer timer;
    public ButtonState state = ButtonState.DISABLED;
    public long remainingMillis;

    public SkipIntroButtonController(Button button, long segmentToDurationMillis, Function0<kotlin.Unit> actionInvoker) {
        this.button = button;

        // remainingMillis is still its default 0 here, so the timer runs the full segment
        // duration: a segmentToDurationMillis of 10000 gives a 10000 ms countdown.
        this.timer = new AutoHideTimer(this, segmentToDurationMillis, segmentToDurationMillis - remainingMillis);

        button.setOnClickListener(v -> actionInvoker.invoke());
    }

    public final void handleEvent(PlayerEvent event) {
        if (kotlin.jvm.internal.Intrinsics.areEqual(event, SkipIntroStartEvent.instance)) {

            state = ButtonState.ENABLE;

            // CountDownTimer.start counts from the full millisInFuture, so resuming after an ad
            // restarts the whole window rather than the time left.
            timer.start();

            setButtonVisible(true);

        } else if (kotlin.jvm.internal.Intrinsics.areEqual(event, AdsShowingEvent.instance)) {

            if (state == ButtonState.ENABLE) {

                timer.cancel();

                state = ButtonState.PAUSED;
            }

            setButtonVisible(false);

        } else if (kotlin.jvm.internal.Intrinsics.areEqual(event, AdsEndEvent.instance)) {

            // Only a button that an ad paused comes back; in any other state the end of an ad
            // leaves it hidden.
            if (state == ButtonState.PAUSED) {

                timer.start();

                state = ButtonState.ENABLE;

                setButtonVisible(true);

            }

        } else if (kotlin.jvm.internal.Intrinsics.areEqual(event, SeekToSegmentEvent.instance)) {

            // A seek only moves a DISABLED button on; ENABLE and PAUSED keep their state.
            if (state == ButtonState.DISABLED) {

                state = ButtonState.ON_CONTROLS_VISIBILITY;

            }

        } else if (kotlin.jvm.internal.Intrinsics.areEqual(event, IntroSegmentEnded.instance)) {

            setButtonVisible(false);

            state = ButtonState.DISABLED;

        } else if (event instanceof VisibilityChanged) {

            // Controls visibility drives the button only in this state, which the timer's finish
            // or a seek sets.
            if (state == ButtonState.ON_CONTROLS_VISIBILITY) {

                setButtonVisible(((VisibilityChanged) event).isVisible);

            }

        } else if (event instanceof PictureInPictureModeEvent) {

            setButtonVisible(false);

        }
    }

    public final void setButtonVisible(boolean bu) {

        // GONE removes the button from the layout, not just from view.
        final int visibility = bu ? View.VISIBLE : View.GONE;

        button.setVisibility(visibility);
    }
}
