/*
 * A single Function1 whose behavior is picked by the index fixed at construction, with each index
 * selecting one branch of the switch in invoke. Depending on the index, it returns an updated
 * PlaybackViewState, ignores a Throwable, sets values on a builder object, creates or attaches an
 * ElevateMediaRouteButton, or returns a changed Modifier. The argument must have the type the
 * chosen branch casts to, or the cast throws ClassCastException. Branches that produce no value
 * return Unit.INSTANCE.
 */
package app.liveplayer;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.mediarouter.app.ElevateMediaRouteButton;

import app.auth.AuthDestination;
import app.error.GeoBlockError;
import app.search.SearchDestination;
import ed.Function1;
import qc.Unit;
import uc.Intrinsics;
import y0.Modifier;

import java.util.List;

public final class ScreenConfigLambda implements Function1 {
    /**
     * Chooses the branch in invoke; 0 to 28 have their own cases, and any other value, negatives
     * included, runs the default branch.
     */
    public final int index;

    public ScreenConfigLambda(int index) {
        this.index = index;
    }

    /**
     * Runs the branch for index against obj; several indices share identical bodies, so 2 and 3, 8
     * to 10, 11 and 13, 12 and 14, 16 and 26, and 25 and 27 behave the same.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Read once before the switch for every index, though only the builder branches 6 to 10
        // pass it on.
        o6.n0_2 navType = o6.t0_2.k;
        switch (this.index) {
            case 0:
                {
                    // The state branches never modify their argument; each builds a new instance
                    // through PlaybackViewState.copy, where a set mask bit keeps the old field and
                    // a clear bit takes the argument.
                    PlaybackViewState state = (PlaybackViewState) obj;
                    Intrinsics.a1(state, "it");
                    // Mask 262015 is all 18 bits minus 128, so only muteButtonUnlocked is
                    // replaced, with true; every other field is kept from state.
                    return PlaybackViewState.copy(state, null, null, null, null, false, false, false, true, null, null, null, false,
                            false, 0, null, false, false, 262015);
                }
            case 1:
                // The Throwable is accepted and discarded; nothing is rethrown or logged, and Unit
                // is returned.
                Intrinsics.a1((Throwable) obj, "it");
                return unit;
            case 2:
                {
                    PlaybackViewState state = (PlaybackViewState) obj;
                    Intrinsics.a1(state, "it");
                    // Mask 260047 equals 262143 minus 2048, 32 and 16, so showMedia becomes false,
                    // isError becomes true and errorType becomes a new GeoBlockError(1); other
                    // fields are kept. Case 3 repeats this exactly.
                    return PlaybackViewState.copy(state, null, null, null, null, false, true, false, false, null, null, new GeoBlockError(1),
                            false, false, 0, null, false, false, 260047);
                }
            case 3:
                {
                    PlaybackViewState state = (PlaybackViewState) obj;
                    Intrinsics.a1(state, "it");
                    return PlaybackViewState.copy(state, null, null, null, null, false, true, false, false, null, null, new GeoBlockError(1),
                            false, false, 0, null, false, false, 260047);
                }
            case 4:
                // Mask 262127 clears only bit 16, so the copy differs from obj only in that
                // showMedia is false. Unlike the other state branches, it skips the Intrinsics.a1
                // call before copying.
                return PlaybackViewState.copy((PlaybackViewState) obj, null, null, null, null, false, false, false, false, null, null, null, false,
                        false, 0, null, false, false, 262127);
            case 5:
                {
                    o6.z_2 deepLinkBuilder = (o6.z_2) obj;
                    // reading the field makes sure the destination class is initialized
                    List arguments = SearchDestination.arguments;
                    Intrinsics.a1(deepLinkBuilder, "$this$navDeepLink");
                    // Stores the pattern string in field b of the builder, overwriting any earlier
                    // value.
                    deepLinkBuilder.b = "search?query={queryStr}";
                    return unit;
                }
            case 6:
                {
                    o6.h_2 argumentBuilder = (o6.h_2) obj;
                    List arguments = SearchDestination.arguments;
                    Intrinsics.a1(argumentBuilder, "$this$navArgument");
                    // Cases 6 to 10 all pass navType to b and then call a with a string; only this
                    // case also sets a.b to true afterwards.
                    argumentBuilder.b(navType);
                    argumentBuilder.a("");
                    argumentBuilder.a.b = true;
                    return unit;
                }
            case 7:
                {
                    o6.h_2 argumentBuilder = (o6.h_2) obj;
                    // reading the field makes sure the destination class is initialized
                    List arguments = AuthDestination.arguments;
                    Intrinsics.a1(argumentBuilder, "$this$navArgument");
                    argumentBuilder.b(navType);
                    // Unlike cases 8 to 10, which pass an empty string, this case passes "login".
                    argumentBuilder.a("login");
                    return unit;
                }
            case 8:
                {
                    o6.h_2 argumentBuilder = (o6.h_2) obj;
                    List arguments = AuthDestination.arguments;
                    Intrinsics.a1(argumentBuilder, "$this$navArgument");
                    argumentBuilder.b(navType);
                    argumentBuilder.a("");
                    return unit;
                }
            case 9:
                {
                    o6.h_2 argumentBuilder = (o6.h_2) obj;
                    List arguments = AuthDestination.arguments;
                    Intrinsics.a1(argumentBuilder, "$this$navArgument");
                    argumentBuilder.b(navType);
                    argumentBuilder.a("");
                    return unit;
                }
            case 10:
                {
                    o6.h_2 argumentBuilder = (o6.h_2) obj;
                    List arguments = AuthDestination.arguments;
                    Intrinsics.a1(argumentBuilder, "$this$navArgument");
                    argumentBuilder.b(navType);
                    argumentBuilder.a("");
                    return unit;
                }
            case 11:
                {
                    Context context = (Context) obj;
                    Intrinsics.a1(context, "it");
                    // The second constructor argument is always null here; case 13 builds the
                    // button the same way.
                    return new ElevateMediaRouteButton(context, null);
                }
            case 12:
                {
                    ElevateMediaRouteButton button = (ElevateMediaRouteButton) obj;
                    Intrinsics.a1(button, "view");
                    // Nothing happens when either the owner or its lifecycle is null; otherwise
                    // the button is handed to lifecycle.a. Case 14 repeats this.
                    LifecycleOwner owner = qc.c_2.h1(button);
                    if (owner != null) {
                        Lifecycle lifecycle = owner.getLifecycle();
                        if (lifecycle != null) {
                            lifecycle.a(button);
                        }
                    }
                    return unit;
                }
            case 13:
                {
                    Context context = (Context) obj;
                    Intrinsics.a1(context, "it");
                    return new ElevateMediaRouteButton(context, null);
                }
            case 14:
                {
                    ElevateMediaRouteButton button = (ElevateMediaRouteButton) obj;
                    Intrinsics.a1(button, "view");
                    LifecycleOwner owner = qc.c_2.h1(button);
                    if (owner != null) {
                        Lifecycle lifecycle = owner.getLifecycle();
                        if (lifecycle != null) {
                            lifecycle.a(button);
                        }
                    }
                    return unit;
                }
            case 15:
                {
                    Modifier modifier = (Modifier) obj;
                    Intrinsics.a1(modifier, "$this$conditional");
                    // Branches 15 to 28 and the default each take a Modifier and return the result
                    // of one fixed layout helper call, passing the numbers through as given.
                    return androidx.compose.foundation.layout.d_2.l(modifier, 600);
                }
            case 16:
                {
                    Modifier modifier = (Modifier) obj;
                    Intrinsics.a1(modifier, "$this$conditional");
                    return androidx.compose.foundation.layout.d_2.f(modifier);
                }
            case 17:
                {
                    Modifier modifier = (Modifier) obj;
                    Intrinsics.a1(modifier, "$this$conditional");
                    return androidx.compose.foundation.layout.d_2.g(modifier, 8);
                }
            case 18:
                {
                    Modifier modifier = (Modifier) obj;
                    Intrinsics.a1(modifier, "$this$conditional");
                    return androidx.compose.foundation.layout.d_2.g(modifier, 4);
                }
            case 19:
                {
                    Modifier modifier = (Modifier) obj;
                    Intrinsics.a1(modifier, "$this$conditional");
                    return androidx.compose.foundation.layout.d_2.g(modifier, 48);
                }
            case 20:
                {
                    Modifier modifier = (Modifier) obj;
                    Intrinsics.a1(modifier, "$this$conditional");
                    return androidx.compose.foundation.layout.d_2.g(modifier, 36);
                }
            case 21:
                {
                    Modifier modifier = (Modifier) obj;
                    Intrinsics.a1(modifier, "$this$conditional");
                    return androidx.compose.foundation.layout.a.p(modifier, 16, 12);
                }
            case 22:
                {
                    Modifier modifier = (Modifier) obj;
                    Intrinsics.a1(modifier, "$this$conditional");
                    return androidx.compose.foundation.layout.a.p(modifier, 16, 8);
                }
            case 23:
                {
                    Modifier modifier = (Modifier) obj;
                    Intrinsics.a1(modifier, "$this$conditional");
                    return androidx.compose.foundation.layout.d_2.g(modifier, 40);
                }
            case 24:
                {
                    Modifier modifier = (Modifier) obj;
                    Intrinsics.a1(modifier, "$this$conditional");
                    return androidx.compose.foundation.layout.d_2.g(modifier, 16);
                }
            case 25:
                {
                    Modifier modifier = (Modifier) obj;
                    Intrinsics.a1(modifier, "$this$conditional");
                    return androidx.compose.foundation.layout.d_2.l(modifier, 664);
                }
            case 26:
                {
                    Modifier modifier = (Modifier) obj;
                    Intrinsics.a1(modifier, "$this$conditional");
                    return androidx.compose.foundation.layout.d_2.f(modifier);
                }
            case 27:
                {
                    Modifier modifier = (Modifier) obj;
                    Intrinsics.a1(modifier, "$this$conditional");
                    return androidx.compose.foundation.layout.d_2.l(modifier, 664);
                }
            case 28:
                {
                    Modifier modifier = (Modifier) obj;
                    Intrinsics.a1(modifier, "$this$conditional");
                    // Chains two calls: d_2.f is applied first, and its result is passed to a.q
                    // with 16, 0.0F and 2.
                    return androidx.compose.foundation.layout.a.q(androidx.compose.foundation.layout.d_2.f(modifier), 16,
                            0.0F, 2);
                }
            // Reached for index 29 and above and for negative indices, so an unexpected index is
            // treated as a Modifier branch rather than rejected.
            default:
                {
                    Modifier modifier = (Modifier) obj;
                    Intrinsics.a1(modifier, "$this$conditional");
                    return androidx.compose.foundation.layout.d_2.i(modifier, 48);
                }
        }
    }
}
