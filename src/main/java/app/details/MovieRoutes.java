package app.details;

import androidx.navigation.NavDeepLink;
import androidx.navigation.NavDeepLinkDslBuilderKt;

import app.navigation7.NavLinkConfigurer;

import java.util.ArrayList;
import java.util.List;

import navigation.DeepLinkRoutes;

/**
 * The movie detail route's deep links: the route on every known web and app-scheme host.
 */
public abstract class MovieRoutes {
    public static final String route = "/movie/{assetId}?autoPlay={autoPlay}";
    public static final List<NavDeepLink> deepLinks;

    static {
        ArrayList<NavDeepLink> links = new ArrayList<>();
        for (String url : DeepLinkRoutes.deepLinkUrls(route)) {
            links.add(NavDeepLinkDslBuilderKt.navDeepLink(new NavLinkConfigurer(url, 2)));
        }
        deepLinks = links;
    }
}
