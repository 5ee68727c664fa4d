/*
 * Sensor listener that maps device angles onto the holder. An upright angle sets portrait and
 * clears resumed. A sideways angle starts hero playback only when autoRotate is on, fullscreen is
 * off and resumed is clear.
 */
package app.liveplayer;

import android.content.Context;
import android.view.OrientationEventListener;

import app.cast2.OrientationAngles;

public final class OrientationListener extends OrientationEventListener {
    public final LivePlayerStateHolder stateHolder;

    public OrientationListener(LivePlayerStateHolder stateHolder, Context context) {
        super(context);
        this.stateHolder = stateHolder;
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        LivePlayerStateHolder livePlayerStateHolder = this.stateHolder;
        // Angles that are in neither set change nothing.
        if (OrientationAngles.uprightAngles.contains(orientation)) {
            livePlayerStateHolder.updateState(LiveStateUpdates.orientation(Orientation.PORTRAIT));
            livePlayerStateHolder.resumed = false;
        } else if (OrientationAngles.sidewaysAngles.contains(orientation) && livePlayerStateHolder.autoRotate && !livePlayerStateHolder.fullScreen && !livePlayerStateHolder.resumed) {
            livePlayerStateHolder.updateHeroPlayback(true);
        }
    }
}
