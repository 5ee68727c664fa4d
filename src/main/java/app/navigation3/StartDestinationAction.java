/*
 * Navigates to a start destination chosen from the current bottom navigation items: the first item
 * whose page template is MODULAR. If no item is modular, or the chosen item has a null route, the
 * first item in the list is used instead. Both ids run identical code, and the list is read from
 * the State on each call, so the choice follows the latest items.
 */
package app.navigation3;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

import app.navigation2.NavigationHelper;

import androidx.compose.runtime.State;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import tv.accedo.elevate.domain.model.cms.Page;
import tv.accedo.elevate.domain.model.navigation.TopLevelNavigationItem;

public final class StartDestinationAction implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int id;
    public final NavigationHelper appNavigator;
    public final State bottomNavigationItems;

    public StartDestinationAction(NavigationHelper appNavigator, State bottomNavigationItems, int id) {
        this.id = id;
        this.appNavigator = appNavigator;
        this.bottomNavigationItems = bottomNavigationItems;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int id = this.id;
        // Stays null when no item is modular, which sends the flow into the fallback below.
        Object found = null;
        State bottomNavigationItems = this.bottomNavigationItems;
        NavigationHelper appNavigator = this.appNavigator;
        switch (id) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(appNavigator, "$appNavigator");
                    Intrinsics.checkNotNullParameter(bottomNavigationItems, "$bottomNavigationItems$delegate");
                    Iterator iterator = ((List) bottomNavigationItems.getValue()).iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        // The scan stops at the first match, so with several modular items the
                        // earliest one in list order wins.
                        if (((TopLevelNavigationItem) next).getPage().getTemplate() == Page.Template.MODULAR) {
                            found = next;
                            break;
                        }
                    }
                    TopLevelNavigationItem item = (TopLevelNavigationItem) found;
                    String route;
                    // Fall back to the first item when no modular page exists.
                    if (item == null || (route = item.getRoute()) == null) {
                        // CollectionsKt.first throws NoSuchElementException on an empty list, so
                        // with no items the action throws instead of navigating. For example,
                        // items [A(LIST), B(MODULAR)] give B's route, and [A(LIST), C(LIST)] give
                        // A's route.
                        route = ((TopLevelNavigationItem) CollectionsKt.first((List) bottomNavigationItems.getValue()))
                                .getRoute();
                    }
                    // navigateTo is called exactly once per invoke, after the route has been
                    // chosen.
                    appNavigator.navigateTo(route);
                    return unit;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(appNavigator, "$appNavigator");
                    Intrinsics.checkNotNullParameter(bottomNavigationItems, "$bottomNavigationItems$delegate");
                    Iterator iterator = ((List) bottomNavigationItems.getValue()).iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (((TopLevelNavigationItem) next).getPage().getTemplate() == Page.Template.MODULAR) {
                            found = next;
                            break;
                        }
                    }
                    TopLevelNavigationItem item = (TopLevelNavigationItem) found;
                    String route;
                    // Same fallback as id 0: the first item's route.
                    if (item == null || (route = item.getRoute()) == null) {
                        route = ((TopLevelNavigationItem) CollectionsKt.first((List) bottomNavigationItems.getValue()))
                                .getRoute();
                    }
                    appNavigator.navigateTo(route);
                    return unit;
                }
        }
    }
}
