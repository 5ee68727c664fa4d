package app.navigation2;

import ed.k_2;

import app.liveplayer.PlaybackViewState;
import app.liveplayer.LivePlayerViewState;
import app.liveplayer.HeroScreen;

import app.ui.nav.m0_2;

import qc.y_2;

import uc.f_2;

/**
 * Kind 0 sets m0_2.b. Kinds 1 to 4 return a copy of a view state with one or two flags replaced by
 * enabled.
 */
public final class NavOptionsLambda implements k_2 {
    public final int kind;
    public final boolean enabled;

    public NavOptionsLambda(boolean enabled, int kind) {
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                m0_2 dependencies = (m0_2) arg;
                f_2.a1(dependencies, "$this$navOptions");
                dependencies.b = this.enabled;
                return y_2.a;
            case 1:
                boolean isEnabled = enabled;
                LivePlayerViewState state = (LivePlayerViewState) arg;
                f_2.a1(state, "it");
                // The trailing number goes with this exact argument list. Edit both together when
                // changing which fields are passed.
                return LivePlayerViewState.copy(state, HeroScreen.instance, null, null, null, isEnabled, false, null, 110);
            case 2:
                isEnabled = enabled;
                state = (LivePlayerViewState) arg;
                f_2.a1(state, "it");
                return LivePlayerViewState.copy(state, null, null, null, null, false, isEnabled, null, 95);
            case 3:
                isEnabled = enabled;
                PlaybackViewState playbackViewState;
                f_2.a1(playbackViewState = (PlaybackViewState) arg, "it");
                return PlaybackViewState.copy(playbackViewState, null, null, null, null, false, false, false, false, null, null, null, false, false, 0, null, false, isEnabled, 131071);
            default:
                isEnabled = enabled;
                playbackViewState = (PlaybackViewState) arg;
                f_2.a1(playbackViewState, "it");
                // When enabled is true, showMedia is forced to true. Otherwise it keeps its
                // current value.
                return PlaybackViewState.copy(playbackViewState, null, null, null, null, isEnabled ? true : playbackViewState.showMedia, false, false, false, null, null, null, false, isEnabled, 0, null, false, false, 253935);
        }
    }
}
