/*
 * Holds the live player's view state in a MutableStateFlow alongside a few mutable flags, and
 * changes that state only through updateState reducers. The playback, minimize, fullscreen and
 * hero-playback calls choose reducers from the flags and the current state. NavDestinationListener
 * and OrientationListener are both built with this holder and call back into it. As a lifecycle
 * observer it turns orientation sensing on at resume for mobile devices that can detect
 * orientation, and off at stop. Readers get a read-only view through getState.
 */
package app.liveplayer;

import android.content.Context;
import android.view.OrientationEventListener;

import androidx.lifecycle.DefaultLifecycleObserver;

import java.util.List;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.functions.Function1;
import app.navigation2.NavOptionsLambda;
import app.liveplayer2.ScopedPlayerState;

import tv.accedo.elevate.domain.model.device.DeviceType;

public final class LivePlayerStateHolder implements DefaultLifecycleObserver {
    public static volatile LivePlayerStateHolder instance;
    public static final Object lock = new Object();
    /**
     * Set on resume and cleared when the device is held upright; while it is set, a sideways turn
     * does not start hero playback.
     */
    public boolean resumed;
    /**
     * Read by OrientationListener: a sideways turn starts hero playback only when this is true.
     */
    public boolean autoRotate;
    public boolean fullScreen;
    /**
     * Set by a pause or minimize; updatePlaying switches to mini only while this is false.
     */
    public boolean playbackPaused;
    public ScopedPlayerState scopedPlayerState;
    public final DeviceType deviceType;
    public final MutableStateFlow state;
    public final OrientationListener orientationListener;
    /**
     * Holds the last value passed to updatePlaying; it starts as true.
     */
    public boolean playing;
    public final NavDestinationListener navListener;
    public List routes;

    public LivePlayerStateHolder(Context context, DeviceType deviceType) {
        this.deviceType = deviceType;
        // The initial state is the hero container with no view or routes, playback not stopped,
        // not fullscreen, and portrait.
        this.state = StateFlowKt.MutableStateFlow(new LivePlayerViewState(HeroScreen.INSTANCE, null, null, null, false, false, Orientation.PORTRAIT));
        this.orientationListener = new OrientationListener(this, context);
        this.playing = true;
        this.navListener = new NavDestinationListener(this);
        // Routes on which the live player gets minimized.
        this.routes = kotlin.collections.CollectionsKt.listOf(new String[]{"profileMenu", "web-sign-in/{action}"});
    }

    /**
     * Example: with playing false, stopLivePlayback false and playbackPaused false, it switches to
     * mini; with playbackPaused true, only the stored playing flag changes.
     */
    public final void updatePlaying(boolean playing) {
        if (playing) {
            updateState(LiveStateUpdates.hero());
            this.playbackPaused = false;
        } else if (((LivePlayerViewState) this.state.getValue()).stopLivePlayback) {
            updateState(LiveStateUpdates.hero());
            this.playbackPaused = true;
        } else if (!playing && !this.playbackPaused) {
            updateState(LiveStateUpdates.mini());
        }
        // Stored on every path, including the one that changes no state.
        this.playing = playing;
    }

    public final void minimize(boolean shouldMinimize) {
        updateState(new NavOptionsLambda(shouldMinimize, 1));
        // Set after the reducer, whatever shouldMinimize was.
        this.playbackPaused = true;
    }

    public final StateFlow getState() {
        // A read-only view of the same flow, so callers cannot write around updateState.
        return FlowKt.asStateFlow(this.state);
    }

    public final void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        OrientationEventListener orientationListener = this.orientationListener;
        if (fullScreen) {
            // Entering fullscreen stops hero playback first, which on mobile also asks for
            // portrait. It then turns off orientation sensing, so rotation cannot restart
            // playback.
            updateHeroPlayback(false);
            orientationListener.disable();
        } else if (orientationListener.canDetectOrientation() && this.deviceType == DeviceType.Mobile) {
            orientationListener.enable();
        }
    }

    public final void updateHeroPlayback(boolean shouldBePlaying) {
        updateState(new NavOptionsLambda(shouldBePlaying, 2));
        // True always asks for landscape; false asks for portrait only on mobile, leaving other
        // devices' orientation unchanged.
        if (shouldBePlaying) {
            updateState(LiveStateUpdates.orientation(Orientation.LANDSCAPE));
        } else if (!shouldBePlaying && this.deviceType == DeviceType.Mobile) {
            updateState(LiveStateUpdates.orientation(Orientation.PORTRAIT));
        }
    }

    // Applies the reducer to the state, retrying until the swap succeeds.
    public final void updateState(Function1 handler) {
        MutableStateFlow stateFlow;
        Object value;
        Object updated;
        do {
            stateFlow = this.state;
            value = stateFlow.getValue();
            // Under contention the handler can run more than once, so it must have no side effects
            // and must build its result only from the value it is given.
            updated = handler.invoke(value);
        } while (!stateFlow.compareAndSet(value, updated));
    }

    @Override
    public final void onCreate(androidx.lifecycle.LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public final void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public final void onPause(androidx.lifecycle.LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public final void onResume(androidx.lifecycle.LifecycleOwner owner) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onResume(owner);
        OrientationEventListener orientationListener = this.orientationListener;
        if (orientationListener.canDetectOrientation() && this.deviceType == DeviceType.Mobile) {
            orientationListener.enable();
        }
        // Blocks sideways-triggered hero playback until the device is next held upright.
        this.resumed = true;
    }

    @Override
    public final void onStart(androidx.lifecycle.LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public final void onStop(androidx.lifecycle.LifecycleOwner owner) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onStop(owner);
        // Sensing stays off while the owner is stopped; onResume turns it back on.
        this.orientationListener.disable();
    }
}
