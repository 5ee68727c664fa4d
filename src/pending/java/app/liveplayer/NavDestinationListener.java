package app.liveplayer;

import android.os.Bundle;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.home.ModifierLambdas;
import app.di.MultiLambda;

/**
 * Navigation listener that stores the new destination, then minimizes the hero player, resets it
 * or reapplies its playing state.
 */
public final class NavDestinationListener implements o6.n_2 {
    public final LivePlayerStateHolder stateHolder;

    public NavDestinationListener(LivePlayerStateHolder stateHolder) {
        this.stateHolder = stateHolder;
    }

    @Override
    public final void a(o6.r_2 controller, o6.d0_2 destination, Bundle arguments) {
        LivePlayerStateHolder stateHolder = this.stateHolder;
        uc.f_2.a1(stateHolder, "this$0");
        uc.f_2.a1(controller, "<anonymous parameter 0>");
        uc.f_2.a1(destination, "destination");
        // This update runs first, so the reads below see the state it produced.
        stateHolder.updateState(new MultiLambda(destination, 10));
        MutableStateFlow state = stateHolder.state;
        String heroPlayerRoute = ((LivePlayerViewState) state.getValue()).heroPlayerRoute;
        // Nothing further happens until a hero route is set.
        if (heroPlayerRoute != null && heroPlayerRoute.length() > 0) {
            if (rc.s_2.p2(stateHolder.routes, ((LivePlayerViewState) stateHolder.getState().getValue()).currentRoute)) {
                stateHolder.minimize(true);
            } else {
                LivePlayerViewState value = (LivePlayerViewState) state.getValue();
                if (!uc.f_2.L0(value.heroPlayerRoute, value.currentRoute)) {
                    // This branch also clears playbackPaused.
                    stateHolder.updateState(new ModifierLambdas(21));
                    stateHolder.playbackPaused = false;
                } else {
                    // Reapplies the last recorded playing flag. updatePlaying stores it back, so
                    // the flag keeps its value.
                    stateHolder.updatePlaying(stateHolder.playing);
                }
            }
        }
    }
}
