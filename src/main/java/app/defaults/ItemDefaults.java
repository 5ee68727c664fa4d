/*
 * Holds a shared one-element list containing a single navigation deep link built from a
 * configuration lambda created with the argument 12.
 */
package app.defaults;

import java.util.List;

import androidx.navigation.NavDeepLinkDslBuilderKt;

import kotlin.collections.CollectionsKt;

import app.navigation.deeplink.NavigationConfigLambda;

public abstract class ItemDefaults {

    public static final List DEFAULT_ITEMS = CollectionsKt.listOf(NavDeepLinkDslBuilderKt.navDeepLink(new NavigationConfigLambda(12)));

}
