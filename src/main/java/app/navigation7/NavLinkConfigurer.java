/*
 * Binds one string to a one-argument callback whose behaviour depends on kind. For every kind
 * except 6, the argument is treated as a NavDeepLinkDslBuilder and the stored string becomes its
 * URI pattern, so the callback configures a deep link. Kind 6 instead treats the argument as an
 * EventBuilder and turns it into an action.search event that carries the string as searchQuery.
 * Each branch casts its argument unchecked, so the caller must pass the type that the kind
 * expects.
 */
package app.navigation7;

import app.analytics2.EventBuilder;
import androidx.navigation.NavDeepLinkDslBuilder;
import app.details.MovieRoutes;
import app.navigation8.ViewAllRoute;
import app.show.ShowRoutes;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class NavLinkConfigurer implements Function1<Object, Unit> {
    public final int kind;
    public final String value;

    /**
     * The string is stored without checks. The deep-link branches reject a null string when
     * invoked, while kind 6 puts it into the properties as it is.
     */
    public NavLinkConfigurer(String str, int kind) {
        this.kind = kind;
        this.value = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        String str = this.value;
        switch (kind) {
            case 0:
                // A wrong argument type, such as an EventBuilder with kind 0, throws
                // ClassCastException before the builder is touched.
                NavDeepLinkDslBuilder navDeepLinkBuilder = (NavDeepLinkDslBuilder) obj;
                Intrinsics.checkNotNullParameter(str, "$it");
                Intrinsics.checkNotNullParameter(navDeepLinkBuilder, "$this$navDeepLink");
                navDeepLinkBuilder.setUriPattern(str);
                return unit;
            case 1:
                NavDeepLinkDslBuilder navDeepLinkBuilder2 = (NavDeepLinkDslBuilder) obj;
                List list = ViewAllRoute.routeParams;
                Intrinsics.checkNotNullParameter(str, "$it");
                Intrinsics.checkNotNullParameter(navDeepLinkBuilder2, "$this$navDeepLink");
                navDeepLinkBuilder2.setUriPattern(str);
                return unit;
            case 2:
                NavDeepLinkDslBuilder navDeepLinkBuilder3 = (NavDeepLinkDslBuilder) obj;
                List arrayList = MovieRoutes.deepLinks;
                Intrinsics.checkNotNullParameter(str, "$it");
                Intrinsics.checkNotNullParameter(navDeepLinkBuilder3, "$this$navDeepLink");
                navDeepLinkBuilder3.setUriPattern(str);
                return unit;
            case 3:
                NavDeepLinkDslBuilder navDeepLinkBuilder4 = (NavDeepLinkDslBuilder) obj;
                List arrayList2 = ShowRoutes.deepLinks;
                Intrinsics.checkNotNullParameter(str, "$it");
                Intrinsics.checkNotNullParameter(navDeepLinkBuilder4, "$this$navDeepLink");
                navDeepLinkBuilder4.setUriPattern(str);
                return unit;
            case 4:
                NavDeepLinkDslBuilder navDeepLinkBuilder5 = (NavDeepLinkDslBuilder) obj;
                Intrinsics.checkNotNullParameter(str, "$it");
                Intrinsics.checkNotNullParameter(navDeepLinkBuilder5, "$this$navDeepLink");
                navDeepLinkBuilder5.setUriPattern(str);
                return unit;
            case 5:
                NavDeepLinkDslBuilder navDeepLinkBuilder6 = (NavDeepLinkDslBuilder) obj;
                Intrinsics.checkNotNullParameter(str, "$it");
                Intrinsics.checkNotNullParameter(navDeepLinkBuilder6, "$this$navDeepLink");
                navDeepLinkBuilder6.setUriPattern(str);
                return unit;
            case 6:
                // This is the only branch that does not cast to NavDeepLinkDslBuilder and does not
                // null-check the string, but getClass() still throws on a null builder.
                EventBuilder eventBuilder = (EventBuilder) obj;
                eventBuilder.getClass();
                eventBuilder.name = "action.search";
                eventBuilder.properties.put("searchQuery", str);
                return unit;
            // The default branch repeats the deep-link behaviour, so kinds such as 7 or -1 also
            // just set the URI pattern.
            default:
                NavDeepLinkDslBuilder navDeepLinkBuilder7 = (NavDeepLinkDslBuilder) obj;
                Intrinsics.checkNotNullParameter(str, "$it");
                Intrinsics.checkNotNullParameter(navDeepLinkBuilder7, "$this$navDeepLink");
                navDeepLinkBuilder7.setUriPattern(str);
                return unit;
        }
    }
}
