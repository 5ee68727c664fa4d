/*
 * One-argument function whose kind picks its job. Kind 0 configures a navigate call: it finds the
 * leaf start destination of the nav graph, pops up to its route using the captured builder
 * callback, and sets launchSingleTop from flag. Any other kind fills a LazyColumn scope with one
 * item per captured list entry, wiring the click callback into each item, and adds one extra
 * trailing item when flag is set. The captured object is a NavigationHelper for kind 0 and the
 * list otherwise.
 */
package app.navigation2;

import androidx.compose.foundation.lazy.LazyListScope;

import app.home.IndexedItemMapper;

import kotlin.jvm.functions.Function1;

import java.util.List;

import lambdas.SharedLambdas;

import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptionsBuilder;

import kotlin.Unit;

import search.SearchLambdas;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenLambda implements Function1 {
    public final int kind;
    public final Object captured;
    public final boolean flag;
    public final Function1 callback;

    public ScreenLambda(boolean flag, Function1 callback, int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        boolean flag = this.flag;
        Function1 callback = this.callback;
        Object captured = this.captured;
        switch (kind) {
            case 0:
                NavigationHelper navigationHelper = (NavigationHelper) captured;
                NavOptionsBuilder dependencies = (NavOptionsBuilder) value;
                Intrinsics.checkNotNullParameter(navigationHelper, "$this_runCatching");
                Intrinsics.checkNotNullParameter(callback, "$popUpToBuilder");
                Intrinsics.checkNotNullParameter(dependencies, "$this$navigate");
                NavDestination entry = navigationHelper.getNavController().getGraph();
                // A graph's start destination can itself be a graph, so the loop descends until it
                // reaches a non-graph node; checkNotNull throws if a start id matches no node.
                while (entry instanceof NavGraph) {
                    NavGraph destination = (NavGraph) entry;
                    entry = destination.findNode(destination.getStartDestinationId());
                    Intrinsics.checkNotNull(entry);
                }
                String route = entry.getRoute();
                // With no route nothing is popped, but launchSingleTop is still applied.
                if (route != null) {
                    dependencies.popUpTo(route, callback);
                }
                dependencies.setLaunchSingleTop(flag);
                return unit;
            default:
                List list = (List) captured;
                LazyListScope scope = (LazyListScope) value;
                Intrinsics.checkNotNullParameter(list, "$videosList");
                Intrinsics.checkNotNullParameter(callback, "$onAssetClicked");
                Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
                SharedLambdas contentType = SharedLambdas.contentType;
                // The item count is the list size, and the same list goes to the mapper and the
                // item content so both see the same elements.
                int size = list.size();
                IndexedItemMapper itemMapper = new IndexedItemMapper(1, list, contentType);
                ComposeLambda composeLambda = new ComposeLambda(2, list, callback);
                ComposableLambdaImpl composable = new ComposableLambdaImpl(-632812321, true, composeLambda);
                scope.items(size, null, itemMapper, (kotlin.jvm.functions.Function4) composable);
                // The extra item is added only after every list item, so it always comes last.
                if (flag) {
                    scope.item(null, null, SearchLambdas.thirdLambda);
                }
                return unit;
        }
    }
}
