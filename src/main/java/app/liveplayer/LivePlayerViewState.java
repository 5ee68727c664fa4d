/*
 * Immutable value that describes the live player. It records the container, the player view that
 * currently holds the player, the hero and current navigation routes, whether live playback is
 * stopped, whether it is fullscreen, and the orientation. Changes are made by building new
 * instances, and copy offers a masked field-by-field form for that. equals compares every field,
 * so the holder's compareAndSet and the state flow's change detection work by field-wise equality.
 * containerType and orientation must be non-null; the other reference fields may be null.
 */
package app.liveplayer;

import compose.ComposeHelpers;

public final class LivePlayerViewState {
    public final ComposeHelpers containerType;
    /**
     * May be null; PlayerAttachLambda acts only when it is set.
     */
    public final androidx.media3.ui.PlayerView currentView;
    /**
     * Null and empty both mean that no hero route is set; AutoPlayLambda and
     * NavDestinationListener treat the two the same way.
     */
    public final String heroPlayerRoute;
    public final String currentRoute;
    public final boolean stopLivePlayback;
    public final boolean isFullScreen;
    public final Orientation orientation;

    public LivePlayerViewState(ComposeHelpers containerType, androidx.media3.ui.PlayerView currentView, String heroPlayerRoute, String currentRoute, boolean stopLivePlayback, boolean isFullScreen, Orientation orientation) {
        // Rejects a null container or orientation with an exception.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(containerType, "containerType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orientation, "orientation");
        this.containerType = containerType;
        this.currentView = currentView;
        this.heroPlayerRoute = heroPlayerRoute;
        this.currentRoute = currentRoute;
        this.stopLivePlayback = stopLivePlayback;
        this.isFullScreen = isFullScreen;
        this.orientation = orientation;
    }

    // Copies the state; each set bit of the mask keeps the old value of that field.
    public static LivePlayerViewState copy(LivePlayerViewState livePlayerViewState, ComposeHelpers containerType, androidx.media3.ui.PlayerView currentView, String heroPlayerRoute, String currentRoute, boolean stopLivePlayback, boolean isFullScreen, Orientation orientation, int mask) {
        // Example: mask 127 (all seven bits set) returns an equal copy, while mask 126 keeps
        // everything except containerType, which comes from the argument.
        if ((mask & 1) != 0) {
            containerType = livePlayerViewState.containerType;
        }
        if ((mask & 2) != 0) {
            currentView = livePlayerViewState.currentView;
        }
        if ((mask & 4) != 0) {
            heroPlayerRoute = livePlayerViewState.heroPlayerRoute;
        }
        if ((mask & 8) != 0) {
            currentRoute = livePlayerViewState.currentRoute;
        }
        if ((mask & 16) != 0) {
            stopLivePlayback = livePlayerViewState.stopLivePlayback;
        }
        if ((mask & 32) != 0) {
            isFullScreen = livePlayerViewState.isFullScreen;
        }
        if ((mask & 64) != 0) {
            orientation = livePlayerViewState.orientation;
        }
        // Checked after masking, so a null argument is fine when its bit is set.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(containerType, "containerType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orientation, "orientation");
        return new LivePlayerViewState(containerType, currentView, heroPlayerRoute, currentRoute, stopLivePlayback, isFullScreen, orientation);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LivePlayerViewState)) {
            return false;
        }
        LivePlayerViewState livePlayerViewState = (LivePlayerViewState) other;
        // Routes compare by string content, the view by its equals, and orientation by identity.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.containerType, livePlayerViewState.containerType) && kotlin.jvm.internal.Intrinsics.areEqual(this.currentView, livePlayerViewState.currentView) && kotlin.jvm.internal.Intrinsics.areEqual(this.heroPlayerRoute, livePlayerViewState.heroPlayerRoute) && kotlin.jvm.internal.Intrinsics.areEqual(this.currentRoute, livePlayerViewState.currentRoute) && this.stopLivePlayback == livePlayerViewState.stopLivePlayback && this.isFullScreen == livePlayerViewState.isFullScreen && this.orientation == livePlayerViewState.orientation;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier hash over all fields in declaration order, with null counting as 0 and
        // booleans as 1 or 0, consistent with equals.
        int iHashCode = this.containerType.hashCode() * 31;
        androidx.media3.ui.PlayerView playerView = this.currentView;
        int iHashCode2 = (iHashCode + (playerView == null ? 0 : playerView.hashCode())) * 31;
        String heroRoute = this.heroPlayerRoute;
        int iHashCode3 = (iHashCode2 + (heroRoute == null ? 0 : heroRoute.hashCode())) * 31;
        String route = this.currentRoute;
        return ((((((iHashCode3 + (route != null ? route.hashCode() : 0)) * 31) + (this.stopLivePlayback ? 1 : 0)) * 31) + (this.isFullScreen ? 1 : 0)) * 31) + this.orientation.hashCode();
    }

    @Override
    public final String toString() {
        return "LivePlayerViewState(containerType=" + this.containerType + ", currentView=" + this.currentView + ", heroPlayerRoute=" + this.heroPlayerRoute + ", currentRoute=" + this.currentRoute + ", stopLivePlayback=" + this.stopLivePlayback + ", isFullScreen=" + this.isFullScreen + ", orientation=" + this.orientation + ")";
    }
}
