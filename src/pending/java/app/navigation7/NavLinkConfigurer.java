package app.navigation7;

import app.analytics2.EventBuilder;
import app.navigation.playback.ListHolder;
import app.navigation8.ViewAllRoute;
import app.ui.callbacks.AssetClickHandler;
import app.ui.lists.ListDefaults;
import app.ui.lists.ListHolderAlt;
import app.ui.nav.NavDeepLinkBuilder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * One-argument handler keyed by kind. Kind 6 fills an analytics event. Every other kind, including
 * unknown values, takes the argument as a deep-link builder and sets its deep link to value.
 */
public final class NavLinkConfigurer implements AssetClickHandler {
    public final int kind;
    public final String value;

    public NavLinkConfigurer(String str, int kind) {
        this.kind = kind;
        this.value = str;
    }

    /**
     * The argument is cast without a type check, so an argument of the wrong type for the kind
     * throws ClassCastException.
     */
    @Override // app.ui.callbacks.AssetClickHandler
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        String str = this.value;
        switch (kind) {
            case 0:
                NavDeepLinkBuilder navDeepLinkBuilder = (NavDeepLinkBuilder) obj;
                // Both checks throw before the field is written, so a null value never reaches the
                // builder.
                Intrinsics.checkNotNullParameter(str, "$it");
                Intrinsics.checkNotNullParameter(navDeepLinkBuilder, "$this$navDeepLink");
                navDeepLinkBuilder.deepLink = str;
                return unit;
            case 1:
                NavDeepLinkBuilder navDeepLinkBuilder2 = (NavDeepLinkBuilder) obj;
                List<String> list = ViewAllRoute.routeParams;
                Intrinsics.checkNotNullParameter(str, "$it");
                Intrinsics.checkNotNullParameter(navDeepLinkBuilder2, "$this$navDeepLink");
                navDeepLinkBuilder2.deepLink = str;
                return unit;
            case 2:
                NavDeepLinkBuilder navDeepLinkBuilder3 = (NavDeepLinkBuilder) obj;
                ArrayList arrayList = ListHolder.items;
                Intrinsics.checkNotNullParameter(str, "$it");
                Intrinsics.checkNotNullParameter(navDeepLinkBuilder3, "$this$navDeepLink");
                navDeepLinkBuilder3.deepLink = str;
                return unit;
            case 3:
                NavDeepLinkBuilder navDeepLinkBuilder4 = (NavDeepLinkBuilder) obj;
                ArrayList arrayList2 = ListHolderAlt.items;
                Intrinsics.checkNotNullParameter(str, "$it");
                Intrinsics.checkNotNullParameter(navDeepLinkBuilder4, "$this$navDeepLink");
                navDeepLinkBuilder4.deepLink = str;
                return unit;
            case 4:
                NavDeepLinkBuilder navDeepLinkBuilder5 = (NavDeepLinkBuilder) obj;
                Intrinsics.checkNotNullParameter(str, "$it");
                Intrinsics.checkNotNullParameter(navDeepLinkBuilder5, "$this$navDeepLink");
                navDeepLinkBuilder5.deepLink = str;
                return unit;
            case 5:
                NavDeepLinkBuilder navDeepLinkBuilder6 = (NavDeepLinkBuilder) obj;
                Intrinsics.checkNotNullParameter(str, "$it");
                Intrinsics.checkNotNullParameter(navDeepLinkBuilder6, "$this$navDeepLink");
                navDeepLinkBuilder6.deepLink = str;
                return unit;
            case 6:
                EventBuilder eventBuilder = (EventBuilder) obj;
                // Only the event builder is null-checked here. Unlike the deep-link kinds, value
                // is not checked and goes into properties as given.
                eventBuilder.getClass();
                // The event name is fixed. Only the searchQuery property changes with value.
                eventBuilder.name = "action.search";
                eventBuilder.properties.put("searchQuery", str);
                return unit;
            default:
                NavDeepLinkBuilder navDeepLinkBuilder7 = (NavDeepLinkBuilder) obj;
                List<String> list2 = ListDefaults.defaults;
                Intrinsics.checkNotNullParameter(str, "$it");
                Intrinsics.checkNotNullParameter(navDeepLinkBuilder7, "$this$navDeepLink");
                navDeepLinkBuilder7.deepLink = str;
                return unit;
        }
    }
}
