/*
 * Turns a one-argument click callback into navigation, with the argument's type fixed by the id.
 * Id 0 takes a TopLevelNavigationItem and navigates to its route. Any other id takes a
 * NavigatingAsset and opens its asset with the asset's own autoplay flag.
 */
package app.navigation3;

import kotlin.jvm.functions.Function1;

import app.navigation2.NavigationHelper;

import navigation.NavigatingAsset;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import tv.accedo.elevate.domain.model.navigation.TopLevelNavigationItem;

public final class NavigationItemClickHandler implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int id;
    public final NavigationHelper appNavigator;

    public NavigationItemClickHandler(NavigationHelper appNavigator, int id) {
        this.id = id;
        this.appNavigator = appNavigator;
    }

    @Override
    public final Object invoke(Object argument) {
        Unit unit = Unit.INSTANCE;
        int id = this.id;
        NavigationHelper appNavigator = this.appNavigator;
        switch (id) {
            case 0:
                {
                    // Passing a NavigatingAsset with id 0, or a navigation item with another id,
                    // fails here with ClassCastException.
                    TopLevelNavigationItem item = (TopLevelNavigationItem) argument;
                    Intrinsics.checkNotNullParameter(appNavigator, "$appNavigator");
                    Intrinsics.checkNotNullParameter(item, "it");
                    appNavigator.navigateTo(item.getRoute());
                    return unit;
                }
            default:
                {
                    NavigatingAsset navigatingAsset = (NavigatingAsset) argument;
                    Intrinsics.checkNotNullParameter(appNavigator, "$appNavigator");
                    Intrinsics.checkNotNullParameter(navigatingAsset, "navigatingAsset");
                    // Whether playback starts is taken from the wrapper, so the code that builds
                    // the NavigatingAsset decides autoplay.
                    appNavigator.navigateToAsset(navigatingAsset.asset, navigatingAsset.autoplay);
                    return unit;
                }
        }
    }
}
