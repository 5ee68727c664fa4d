/*
 * One-argument function whose kind picks what it does with enabled. Kind 0 sets launchSingleTop on
 * a NavOptionsBuilder. Kinds 1 and 2 return a copy of a LivePlayerViewState, and kind 3 and every
 * other kind return a copy of a PlaybackViewState, each with enabled in one argument position. The
 * input state is never changed; a new copy is returned.
 */
package app.navigation2;

import kotlin.jvm.functions.Function1;

import app.liveplayer.PlaybackViewState;
import app.liveplayer.LivePlayerViewState;
import app.liveplayer.HeroScreen;

import androidx.navigation.NavOptionsBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class NavOptionsLambda implements Function1 {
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
                NavOptionsBuilder dependencies = (NavOptionsBuilder) arg;
                Intrinsics.checkNotNullParameter(dependencies, "$this$navOptions");
                // Applies the flag to the builder in place and returns Unit, not a new value.
                dependencies.setLaunchSingleTop(this.enabled);
                return Unit.INSTANCE;
            case 1:
                boolean isEnabled = enabled;
                LivePlayerViewState state = (LivePlayerViewState) arg;
                Intrinsics.checkNotNullParameter(state, "it");
                // Passes HeroScreen.instance and enabled; the other arguments are fixed.
                return LivePlayerViewState.copy(state, HeroScreen.instance, null, null, null, isEnabled, false, null, 110);
            case 2:
                isEnabled = enabled;
                state = (LivePlayerViewState) arg;
                Intrinsics.checkNotNullParameter(state, "it");
                // Unlike kind 1, enabled goes one position later and no screen is passed.
                return LivePlayerViewState.copy(state, null, null, null, null, false, isEnabled, null, 95);
            case 3:
                isEnabled = enabled;
                PlaybackViewState playbackViewState;
                Intrinsics.checkNotNullParameter(playbackViewState = (PlaybackViewState) arg, "it");
                // Only the last boolean argument carries enabled; every other argument is fixed.
                return PlaybackViewState.copy(playbackViewState, null, null, null, null, false, false, false, false, null, null, null, false, false, 0, null, false, isEnabled, 131071);
            default:
                isEnabled = enabled;
                playbackViewState = (PlaybackViewState) arg;
                Intrinsics.checkNotNullParameter(playbackViewState, "it");
                // showMedia is forced true when enabled and otherwise keeps its current value;
                // e.g. enabled false with showMedia true stays true.
                return PlaybackViewState.copy(playbackViewState, null, null, null, null, isEnabled ? true : playbackViewState.showMedia, false, false, false, null, null, null, false, isEnabled, 0, null, false, false, 253935);
        }
    }
}
