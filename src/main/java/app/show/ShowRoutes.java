package app.show;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NavDeepLink;
import androidx.navigation.NavDeepLinkDslBuilderKt;

import app.navigation.deeplink.NavigationConfigLambda;
import app.navigation7.NavLinkConfigurer;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import navigation.DeepLinkRoutes;

/**
 * The show detail route: its arguments (three string ids, empty by default, and autoPlay, false by
 * default) and its deep links, the route on every known web and app-scheme host.
 */
public abstract class ShowRoutes {
    public static final String route = "/show/{assetId}?autoPlay={autoPlay}&seasonId={seasonId}&episodeId={episodeId}";
    public static final List<NamedNavArgument> arguments = CollectionsKt.listOf(new NamedNavArgument[] { NamedNavArgumentKt.navArgument("assetId", new NavigationConfigLambda(3)), NamedNavArgumentKt.navArgument("seasonId", new NavigationConfigLambda(4)), NamedNavArgumentKt.navArgument("episodeId", new NavigationConfigLambda(5)), NamedNavArgumentKt.navArgument("autoPlay", new NavigationConfigLambda(6)) });
    public static final List<NavDeepLink> deepLinks;

    static {
        ArrayList<NavDeepLink> links = new ArrayList<>();
        for (String url : DeepLinkRoutes.deepLinkUrls(route)) {
            links.add(NavDeepLinkDslBuilderKt.navDeepLink(new NavLinkConfigurer(url, 3)));
        }
        deepLinks = links;
    }
}
