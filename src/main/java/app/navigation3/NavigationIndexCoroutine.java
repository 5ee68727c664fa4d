/*
 * Works out which top-level navigation slot is selected for a route and writes it into a compose
 * int state. The items are turned into their routes, the first route equal to the given one
 * supplies the index, and the result is capped at 4.
 */
package app.navigation3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableIntState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import tv.accedo.elevate.domain.model.navigation.TopLevelNavigationItem;

public final class NavigationIndexCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Expected to hold TopLevelNavigationItem values; the cast fails on anything else.
     */
    public final List items;
    public final MutableIntState navState;
    public final String route;

    public NavigationIndexCoroutine(List list, String route, MutableIntState navState, Continuation continuation) {
        super(2, continuation);
        this.items = list;
        this.route = route;
        this.navState = navState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new NavigationIndexCoroutine(this.items, this.route, this.navState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body right away and returns Unit, since nothing suspends.
        NavigationIndexCoroutine navigationIndexCoroutine = (NavigationIndexCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        navigationIndexCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ArrayList routes = new ArrayList(CollectionsKt.collectionSizeOrDefault(this.items, 10));
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            routes.add(((TopLevelNavigationItem) it.next()).getRoute());
        }
        Iterator routeIterator = routes.iterator();
        // Counts positions until a match. Reaching the end without one replaces the count with -1.
        int index = 0;
        while (true) {
            if (!routeIterator.hasNext()) {
                index = -1;
                break;
            }
            // areEqual treats two nulls as equal, so a null route matches the first item whose
            // route is null.
            if (Intrinsics.areEqual(this.route, routeIterator.next())) {
                break;
            }
            index++;
        }
        // Example: a match at position 6 stores 4, a match at 2 stores 2, and no match stores -1,
        // which the cap leaves untouched.
        this.navState.setIntValue(index >= 4 ? 4 : index);
        return Unit.INSTANCE;
    }
}
