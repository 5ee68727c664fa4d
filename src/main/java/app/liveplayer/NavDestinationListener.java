/*
 * Navigation listener that, on each destination change, first applies a reducer built from the new
 * destination. It then chooses the player's container from the routes in the state. Nothing beyond
 * that reducer happens until a hero route is set.
 */
package app.liveplayer;

import android.os.Bundle;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import app.di.MultiLambda;

public final class NavDestinationListener implements NavController.OnDestinationChangedListener {
    public final LivePlayerStateHolder stateHolder;

    public NavDestinationListener(LivePlayerStateHolder stateHolder) {
        this.stateHolder = stateHolder;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        LivePlayerStateHolder stateHolder = this.stateHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stateHolder, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "<anonymous parameter 0>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(destination, "destination");
        // Applied first, so the checks below see the state after this reducer.
        stateHolder.updateState(new MultiLambda(destination, 10));
        MutableStateFlow state = stateHolder.state;
        String heroPlayerRoute = ((LivePlayerViewState) state.getValue()).heroPlayerRoute;
        if (heroPlayerRoute != null && heroPlayerRoute.length() > 0) {
            // Routes in the holder's list minimize the player; for example, navigating to
            // profileMenu while a hero route is set.
            if (kotlin.collections.CollectionsKt.contains(stateHolder.routes, ((LivePlayerViewState) stateHolder.getState().getValue()).currentRoute)) {
                stateHolder.minimize(true);
            } else {
                LivePlayerViewState value = (LivePlayerViewState) state.getValue();
                // Away from the hero route, the player goes to mini and is unpaused; back on it,
                // updatePlaying replays the last playing flag to choose between hero and mini.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(value.heroPlayerRoute, value.currentRoute)) {
                    stateHolder.updateState(LiveStateUpdates.mini());
                    stateHolder.playbackPaused = false;
                } else {
                    stateHolder.updatePlaying(stateHolder.playing);
                }
            }
        }
    }
}
