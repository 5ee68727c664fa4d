/*
 * Touch listener that returns true for every event, so the view it is attached to consumes all of
 * its touches.
 */
package app.cast2;

import android.view.MotionEvent;
import android.view.View;

import tv.accedo.elevate.feature.player.core.TrackSelectionDialog;

public final class ConsumeTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int i = TrackSelectionDialog.DEFAULT_INDEX;
        return true;
    }
}
