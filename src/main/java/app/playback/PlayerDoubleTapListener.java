/*
 * Forwards taps recognised by an Android GestureDetector to callbacks held by a
 * PlayerDoubleTapButton. A double tap runs its onDoubleTap callback and a confirmed single tap
 * runs its onSingleTap callback, each after a debug log line. A missing callback is skipped, but
 * the tap still counts as handled, because every handler returns true.
 */
package app.playback;

import android.view.GestureDetector;
import android.view.MotionEvent;
import timber.log.Timber;
import tv.accedo.elevate.feature.player.brightcove.PlayerDoubleTapButton;

public final class PlayerDoubleTapListener implements GestureDetector.OnDoubleTapListener {
    public final PlayerDoubleTapButton button;

    public PlayerDoubleTapListener(PlayerDoubleTapButton button) {
        this.button = button;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "e");
        Timber.Forest.d("[SBT] RW onDoubleTap");
        kotlin.jvm.functions.Function0 onDoubleTap = button.getOnDoubleTap();
        if (onDoubleTap != null) {
            onDoubleTap.invoke();
        }
        return true;
    }

    /**
     * Accepts the down, move and up events inside a double tap without acting on them, leaving the
     * work to onDoubleTap.
     */
    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "e");
        return true;
    }

    /**
     * The detector calls this only after the wait for a second tap has passed without one, so a
     * double tap never also fires the single-tap callback.
     */
    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "e");
        Timber.Forest.d("[SBT] RW onSingleTapConfirmed");
        kotlin.jvm.functions.Function0 onSingleTap = button.getOnSingleTap();
        if (onSingleTap != null) {
            onSingleTap.invoke();
        }
        return true;
    }
}
