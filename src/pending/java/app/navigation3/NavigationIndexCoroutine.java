package app.navigation3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import m0.b1_2;
import m0.n2_2;

import tv.accedo.elevate.domain.model.navigation.TopLevelNavigationItem;

/**
 * Publishes the position of route among the items' routes into navState.
 */
public final class NavigationIndexCoroutine extends wc.h_2 implements ed.n_2 {
    public final List items;
    public final b1_2 navState;
    public final String route;

    public NavigationIndexCoroutine(List list, String route, b1_2 navState, uc.d_2 continuation) {
        super(2, continuation);
        this.items = list;
        this.route = route;
        this.navState = navState;
    }

    @Override
    public final uc.d_2 create(Object value, uc.d_2 continuation) {
        return new NavigationIndexCoroutine(this.items, this.route, this.navState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        NavigationIndexCoroutine navigationIndexCoroutine = (NavigationIndexCoroutine) create((CoroutineScope) scope, (uc.d_2) continuation);
        qc.y_2 unit = qc.y_2.a;
        navigationIndexCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        vc.a coroutineSingletons = vc.a.COROUTINE_SUSPENDED;
        ea.a.O1(result);
        ArrayList routes = new ArrayList(rc.p_2.d2(this.items, 10));
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            routes.add(((TopLevelNavigationItem) it.next()).getRoute());
        }
        Iterator routeIterator = routes.iterator();
        int index = 0;
        // The published index is capped at 4. For example, a match at position 6 becomes 4, while
        // -1 for "not found" passes through unchanged.
        while (true) {
            if (!routeIterator.hasNext()) {
                index = -1;
                break;
            }
            // When routes repeat, the first match wins.
            if (uc.f_2.L0(this.route, routeIterator.next())) {
                break;
            }
            index++;
        }
        ((n2_2) this.navState).i(index >= 4 ? 4 : index);
        return qc.y_2.a;
    }
}
