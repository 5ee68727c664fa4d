package app.navigation.deeplink;

import androidx.compose.foundation.layout.d_2;

import app.defaults.ItemDefaults;

import app.placeholder.Placeholders;

import app.ui.details.DetailsAction;

import ed.k_2;

import java.util.ArrayList;
import java.util.List;

import app.ui.nav.h_2;
import app.ui.nav.n0_2;
import app.ui.nav.t0_2;
import app.ui.nav.z_2;

import qc.y_2;

import routes.ListHolderAlt;

import tv.accedo.elevate.domain.model.Genre;

import uc.f_2;

import y0.m_2;

/**
 * One class serves many small lambdas, and lambdaId stays fixed after construction. Renumbering or
 * reordering cases changes the behaviour of every caller that passes an id.
 */
public final class NavigationConfigLambda implements k_2 {
    // Selects which of the merged lambda bodies invoke runs
    public final int lambdaId;

    public NavigationConfigLambda(int i) {
        this.lambdaId = i;
    }

    @Override
    public final Object invoke(Object it) {
        // Configuration cases return unit, modifier cases return the m_2 built from their input,
        // and case 1 returns the genre's name.
        y_2 unit = y_2.a;
        n0_2 stringType = t0_2.k;
        switch (this.lambdaId) {
            case 0:
                // Each case casts it to the type its body needs, so passing the wrong kind of
                // object for an id throws ClassCastException.
                z_2 navDeepLinkBuilder = (z_2) it;
                f_2.a1(navDeepLinkBuilder, "$this$navDeepLink");
                // These placeholders must match the ones buildProgramRoute replaces in
                // ProgramDeepLinks; otherwise built routes will not match this link.
                navDeepLinkBuilder.b = "program/{channelId}?program={programId}&startTime={start}&endTime={end}";
                return unit;
            case 1:
                Genre it2 = (Genre) it;
                f_2.a1(it2, "it");
                return it2.getName();
            case 2:
                f_2.a1((DetailsAction) it, "it");
                return unit;
            case 3:
                h_2 argConfig = (h_2) it;
                ArrayList arrayList = ListHolderAlt.entries;
                f_2.a1(argConfig, "$this$navArgument");
                // Cases 3 to 5 run the same steps, b with t0_2.k and then a with an empty string.
                // Change all three together if they must stay alike.
                argConfig.b(stringType);
                argConfig.a("");
                return unit;
            case 4:
                h_2 argConfig2 = (h_2) it;
                ArrayList arrayList2 = ListHolderAlt.entries;
                f_2.a1(argConfig2, "$this$navArgument");
                argConfig2.b(stringType);
                argConfig2.a("");
                return unit;
            case 5:
                h_2 navArgument = (h_2) it;
                ArrayList arrayList3 = ListHolderAlt.entries;
                f_2.a1(navArgument, "$this$navArgument");
                navArgument.b(stringType);
                navArgument.a("");
                return unit;
            case 6:
                h_2 argConfig3 = (h_2) it;
                ArrayList arrayList4 = ListHolderAlt.entries;
                f_2.a1(argConfig3, "$this$navArgument");
                // Unlike cases 3 to 5, this uses t0_2.i with Boolean.FALSE.
                argConfig3.b(t0_2.i);
                argConfig3.a(Boolean.FALSE);
                return unit;
            case 7:
                z_2 navDeepLinkBuilder2 = (z_2) it;
                List list = Placeholders.INSTANCE;
                f_2.a1(navDeepLinkBuilder2, "$this$navDeepLink");
                navDeepLinkBuilder2.b = "downloads";
                return unit;
            case 8:
                m_2 conditional = (m_2) it;
                f_2.a1(conditional, "$this$conditional");
                // d_2.l gets 343 in cases 8, 10 and 28, but 280 in case 13.
                return d_2.l(conditional, 343);
            case 9:
                m_2 conditional2 = (m_2) it;
                f_2.a1(conditional2, "$this$conditional");
                return d_2.f(conditional2);
            case 10:
                m_2 conditional3 = (m_2) it;
                f_2.a1(conditional3, "$this$conditional");
                return d_2.l(conditional3, 343);
            case 11:
                m_2 conditional4 = (m_2) it;
                f_2.a1(conditional4, "$this$conditional");
                return d_2.f(conditional4);
            case 12:
                z_2 navDeepLinkBuilder3 = (z_2) it;
                List DEFAULT_ITEMS = ItemDefaults.DEFAULT_ITEMS;
                f_2.a1(navDeepLinkBuilder3, "$this$navDeepLink");
                navDeepLinkBuilder3.b = "my-content";
                return unit;
            case 13:
                m_2 conditional5 = (m_2) it;
                f_2.a1(conditional5, "$this$conditional");
                return d_2.l(conditional5, 280);
            case 14:
                m_2 conditional6 = (m_2) it;
                f_2.a1(conditional6, "$this$conditional");
                return d_2.f(conditional6);
            case 15:
                m_2 conditional7 = (m_2) it;
                f_2.a1(conditional7, "$this$conditional");
                m_2 modifier = conditional7.i(d_2.c);
                return modifier;
            case 16:
                m_2 conditional8 = (m_2) it;
                f_2.a1(conditional8, "$this$conditional");
                // Cases 16 to 23 differ only in the number given to d_2.g: 94, 72, 56, 32, 48, 16,
                // 56, 16.
                return d_2.g(conditional8, 94);
            case 17:
                m_2 conditional9 = (m_2) it;
                f_2.a1(conditional9, "$this$conditional");
                return d_2.g(conditional9, 72);
            case 18:
                m_2 conditional10 = (m_2) it;
                f_2.a1(conditional10, "$this$conditional");
                return d_2.g(conditional10, 56);
            case 19:
                m_2 conditional11 = (m_2) it;
                f_2.a1(conditional11, "$this$conditional");
                return d_2.g(conditional11, 32);
            case 20:
                m_2 conditional12 = (m_2) it;
                f_2.a1(conditional12, "$this$conditional");
                return d_2.g(conditional12, 48);
            case 21:
                m_2 conditional13 = (m_2) it;
                f_2.a1(conditional13, "$this$conditional");
                return d_2.g(conditional13, 16);
            case 22:
                m_2 conditional14 = (m_2) it;
                f_2.a1(conditional14, "$this$conditional");
                return d_2.g(conditional14, 56);
            case 23:
                m_2 conditional15 = (m_2) it;
                f_2.a1(conditional15, "$this$conditional");
                return d_2.g(conditional15, 16);
            case 24:
                m_2 conditional16 = (m_2) it;
                f_2.a1(conditional16, "$this$conditional");
                return d_2.p(conditional16);
            case 25:
                m_2 conditional17 = (m_2) it;
                f_2.a1(conditional17, "$this$conditional");
                return d_2.f(conditional17);
            case 26:
                m_2 conditional18 = (m_2) it;
                f_2.a1(conditional18, "$this$conditional");
                return d_2.i(conditional18, 48);
            case 27:
                m_2 conditional19 = (m_2) it;
                f_2.a1(conditional19, "$this$conditional");
                return d_2.i(conditional19, 40);
            case 28:
                m_2 conditional20 = (m_2) it;
                f_2.a1(conditional20, "$this$conditional");
                return d_2.l(conditional20, 343);
            // Any id outside 0 to 28 lands here and behaves like cases 9, 11, 14 and 25. A bad id
            // fails only through the m_2 cast, not on the id itself.
            default:
                m_2 conditional21 = (m_2) it;
                f_2.a1(conditional21, "$this$conditional");
                return d_2.f(conditional21);
        }
    }
}
