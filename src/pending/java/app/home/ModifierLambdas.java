/*
 * Packs thirty single-argument bodies into one class, chosen by the index given at construction:
 * cases 0 to 28 plus a default. Most take a y0.m_2 and return the result of a call into
 * androidx.compose.foundation. The rest adjust a builder, call a0.z_2.h on a scope, set a
 * deep-link builder field, or return edited copies of LivePlayerViewState and PlaybackViewState.
 * Every case first passes its argument to uc.f_2.a1 with a label. Any index outside 0 to 28,
 * negatives included, falls through to the PlaybackViewState branch.
 */
package app.home;

import app.liveplayer.HeroScreen;
import app.liveplayer.LivePlayerViewState;
import app.liveplayer.MiniScreen;
import app.liveplayer.Orientation;
import app.liveplayer.PlaybackViewState;

import epg.EpgDeepLinkArgs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import cyneren.ui.CyneRenLambdas;

import java.util.List;

public final class ModifierLambdas implements Function1 {
    /**
     * Fixed for the object's life, so one instance always runs the same body.
     */
    public final int index;

    public ModifierLambdas(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        // Both screen singletons are read on every call, whichever case runs, though only cases
        // 19, 21, 24, 25 and 26 use them.
        MiniScreen miniScreen = MiniScreen.instance;
        Unit unit = Unit.INSTANCE;
        HeroScreen heroScreen = HeroScreen.instance;
        // Each index stands for a separate single-argument lambda sharing this class.
        switch (this.index) {
            // Cases 0, 1, 3, 7, 10, 12 and 13 differ only in the d_2 method (g, l or i) and the
            // number passed; cases 2, 4 and 11 make the same single-argument d_2.f call.
            case 0:
                {
                    y0.m_2 modifier = (y0.m_2) value;
                    uc.f_2.a1(modifier, "$this$conditional");
                    return androidx.compose.foundation.layout.d_2.g(modifier, 16);
                }
            case 1:
                {
                    y0.m_2 modifier = (y0.m_2) value;
                    uc.f_2.a1(modifier, "$this$conditional");
                    return androidx.compose.foundation.layout.d_2.l(modifier, 400);
                }
            case 2:
                {
                    y0.m_2 modifier = (y0.m_2) value;
                    uc.f_2.a1(modifier, "$this$conditional");
                    return androidx.compose.foundation.layout.d_2.f(modifier);
                }
            case 3:
                {
                    y0.m_2 modifier = (y0.m_2) value;
                    uc.f_2.a1(modifier, "$this$conditional");
                    return androidx.compose.foundation.layout.d_2.l(modifier, 344);
                }
            case 4:
                {
                    y0.m_2 modifier = (y0.m_2) value;
                    uc.f_2.a1(modifier, "$this$conditional");
                    return androidx.compose.foundation.layout.d_2.f(modifier);
                }
            // Case 14 repeats this exact call, with 40, 0.0F and 2 passed as given.
            case 5:
                {
                    y0.m_2 modifier = (y0.m_2) value;
                    uc.f_2.a1(modifier, "$this$conditional");
                    return androidx.compose.foundation.layout.a.q(modifier, 40, 0.0F, 2);
                }
            case 6:
                {
                    // The only case that calls androidx.compose.foundation.a rather than the
                    // layout package, with e1.r_2.f as its second argument.
                    y0.m_2 modifier = (y0.m_2) value;
                    uc.f_2.a1(modifier, "$this$conditional");
                    return androidx.compose.foundation.a.f(modifier, e1.r_2.f);
                }
            case 7:
                {
                    y0.m_2 modifier = (y0.m_2) value;
                    uc.f_2.a1(modifier, "$this$conditional");
                    return androidx.compose.foundation.layout.d_2.l(modifier, 664);
                }
            // Two calls are nested: d_2.f runs first on the incoming modifier, and its result goes
            // to a.q with 16, the same shape as case 5 but with 16 in place of 40.
            case 8:
                {
                    y0.m_2 modifier = (y0.m_2) value;
                    uc.f_2.a1(modifier, "$this$conditional");
                    return androidx.compose.foundation.layout.a.q(androidx.compose.foundation.layout.d_2.f(modifier), 16,
                            0.0F, 2);
                }
            case 9:
                {
                    // Writes the builder's m field in place and returns the same builder, unlike
                    // the modifier cases, which return a new value from a helper.
                    x7.i_2 builder = (x7.i_2) value;
                    uc.f_2.a1(builder, "$this$AsyncImage");
                    builder.m = new a8.a(100);
                    return builder;
                }
            case 10:
                {
                    y0.m_2 modifier = (y0.m_2) value;
                    uc.f_2.a1(modifier, "$this$conditional");
                    return androidx.compose.foundation.layout.d_2.l(modifier, 140);
                }
            case 11:
                {
                    y0.m_2 modifier = (y0.m_2) value;
                    uc.f_2.a1(modifier, "$this$conditional");
                    return androidx.compose.foundation.layout.d_2.f(modifier);
                }
            case 12:
                {
                    y0.m_2 modifier = (y0.m_2) value;
                    uc.f_2.a1(modifier, "$this$conditional");
                    return androidx.compose.foundation.layout.d_2.i(modifier, 48);
                }
            case 13:
                {
                    y0.m_2 modifier = (y0.m_2) value;
                    uc.f_2.a1(modifier, "$this$conditional");
                    return androidx.compose.foundation.layout.d_2.i(modifier, 36);
                }
            case 14:
                {
                    y0.m_2 modifier = (y0.m_2) value;
                    uc.f_2.a1(modifier, "$this$conditional");
                    return androidx.compose.foundation.layout.a.q(modifier, 40, 0.0F, 2);
                }
            case 15:
                {
                    // Returns Unit rather than the scope; the effect is the call on the scope with
                    // 10, null, CyneRenLambdas.lambda0 and 6.
                    a0.a0_2 scope = (a0.a0_2) value;
                    uc.f_2.a1(scope, "$this$LazyColumn");
                    a0.z_2.h(scope, 10, null, CyneRenLambdas.lambda0, 6);
                    return unit;
                }
            case 16:
                {
                    // Only the field b is written, with the literal "epg", and Unit is returned.
                    o6.z_2 builder = (o6.z_2) value;
                    List list = EpgDeepLinkArgs.ARGUMENTS;
                    uc.f_2.a1(builder, "$this$navDeepLink");
                    builder.b = "epg";
                    return unit;
                }
            case 17:
                {
                    // Calls a.p with two numbers, 40 then 12, unlike the a.q calls in cases 5 and
                    // 14.
                    y0.m_2 modifier = (y0.m_2) value;
                    uc.f_2.a1(modifier, "$this$conditional");
                    return androidx.compose.foundation.layout.a.p(modifier, 40, 12);
                }
            case 18:
                {
                    // Passes 4 in the second slot and 13 as the final int, with the other floats
                    // at 0.0F.
                    y0.m_2 modifier = (y0.m_2) value;
                    uc.f_2.a1(modifier, "$this$conditional");
                    return androidx.compose.foundation.layout.a.s(modifier, 0.0F, 4, 0.0F, 0.0F, 13);
                }
            case 19:
                {
                    // Unlike cases 24 and 25, this copy carries state.currentRoute in the third
                    // slot and ends with 106; the other object slots are null and the flags false.
                    LivePlayerViewState state = (LivePlayerViewState) value;
                    uc.f_2.a1(state, "it");
                    return LivePlayerViewState.copy(state, heroScreen, null, state.currentRoute, null, false, false, null, 106);
                }
            case 20:
                {
                    // Cases 20 and 23 are identical, and case 22 differs only by LANDSCAPE; all
                    // three pass null for the screen and end with 63.
                    LivePlayerViewState state = (LivePlayerViewState) value;
                    uc.f_2.a1(state, "it");
                    return LivePlayerViewState.copy(state, null, null, null, null, false, false, Orientation.PORTRAIT, 63);
                }
            case 21:
                {
                    // Same call as case 26: miniScreen in the first slot and 126 as the final int.
                    LivePlayerViewState state = (LivePlayerViewState) value;
                    uc.f_2.a1(state, "it");
                    return LivePlayerViewState.copy(state, miniScreen, null, null, null, false, false, null, 126);
                }
            case 22:
                {
                    LivePlayerViewState state = (LivePlayerViewState) value;
                    uc.f_2.a1(state, "it");
                    return LivePlayerViewState.copy(state, null, null, null, null, false, false, Orientation.LANDSCAPE, 63);
                }
            case 23:
                {
                    LivePlayerViewState state = (LivePlayerViewState) value;
                    uc.f_2.a1(state, "it");
                    return LivePlayerViewState.copy(state, null, null, null, null, false, false, Orientation.PORTRAIT, 63);
                }
            case 24:
                {
                    // Identical to case 25: heroScreen in the first slot, no currentRoute, and 110
                    // as the final int.
                    LivePlayerViewState state = (LivePlayerViewState) value;
                    uc.f_2.a1(state, "it");
                    return LivePlayerViewState.copy(state, heroScreen, null, null, null, false, false, null, 110);
                }
            case 25:
                {
                    LivePlayerViewState state = (LivePlayerViewState) value;
                    uc.f_2.a1(state, "it");
                    return LivePlayerViewState.copy(state, heroScreen, null, null, null, false, false, null, 110);
                }
            case 26:
                {
                    LivePlayerViewState state = (LivePlayerViewState) value;
                    uc.f_2.a1(state, "it");
                    return LivePlayerViewState.copy(state, miniScreen, null, null, null, false, false, null, 126);
                }
            case 27:
                {
                    // Joins the modifier with d_2.c through the modifier's own i method instead of
                    // a static helper.
                    y0.m_2 modifier = (y0.m_2) value;
                    uc.f_2.a1(modifier, "$this$conditional");
                    return modifier.i(androidx.compose.foundation.layout.d_2.c);
                }
            case 28:
                {
                    // This case and the default pass the same arguments except the final int,
                    // 262095 here and 262127 there.
                    PlaybackViewState state;
                    uc.f_2.a1(state = (PlaybackViewState) value, "it");
                    return PlaybackViewState.copy(state, null, null, null, null, false, false, false, false, null, null, null, false,
                            false, 0, null, false, false, 262095);
                }
            default:
                {
                    PlaybackViewState state;
                    uc.f_2.a1(state = (PlaybackViewState) value, "it");
                    return PlaybackViewState.copy(state, null, null, null, null, false, false, false, false, null, null, null, false,
                            false, 0, null, false, false, 262127);
                }
        }
    }
}
