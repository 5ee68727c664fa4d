package app.navigation2;

import app.ui.support.a0_2;
import app.ui.support.i_2;
import app.ui.support.z_2;

import app.home.IndexedItemMapper;

import ed.k_2;

import java.util.List;

import lambdas.SharedLambdas;

import app.ui.nav.d0_2;
import app.ui.nav.f0_2;
import app.ui.nav.m0_2;

import qc.y_2;

import search.SearchLambdas;

import app.ui.profile.c_2;

/**
 * Kind 0 applies navigation options to an m0_2; any other kind fills a LazyColumn scope from the
 * captured list.
 */
public final class ScreenLambda implements k_2 {
    public final int kind;
    public final Object captured;
    public final boolean flag;
    public final k_2 callback;

    public ScreenLambda(boolean flag, k_2 callback, int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        y_2 unit = y_2.a;
        int kind = this.kind;
        boolean flag = this.flag;
        k_2 callback = this.callback;
        Object captured = this.captured;
        switch (kind) {
            case 0:
                NavigationHelper navigationHelper = (NavigationHelper) captured;
                m0_2 dependencies = (m0_2) value;
                uc.f_2.a1(navigationHelper, "$this_runCatching");
                uc.f_2.a1(callback, "$popUpToBuilder");
                uc.f_2.a1(dependencies, "$this$navigate");
                d0_2 entry = navigationHelper.navController.k();
                // Walks through nested f_2 entries down to the first entry that is not an f_2, and
                // uses that entry's route.
                while (entry instanceof f0_2) {
                    f0_2 destination = (f0_2) entry;
                    entry = destination.a(destination.b, true);
                    uc.f_2.U0(entry);
                }
                String route = entry.getRoute();
                // With a null route, callback is never applied and only the flag is set.
                if (route != null) {
                    dependencies.a(route, callback);
                }
                dependencies.b = flag;
                return unit;
            default:
                List list = (List) captured;
                a0_2 scope = (a0_2) value;
                uc.f_2.a1(list, "$videosList");
                uc.f_2.a1(callback, "$onAssetClicked");
                uc.f_2.a1(scope, "$this$LazyColumn");
                SharedLambdas contentType = SharedLambdas.contentType;
                // Registers one item per list element, using the size read here.
                int size = list.size();
                IndexedItemMapper itemMapper = new IndexedItemMapper(1, list, contentType);
                ComposeLambda composeLambda = new ComposeLambda(2, list, callback);
                c_2 composable = new c_2(-632812321, composeLambda, true);
                ((i_2) scope).o(size, null, itemMapper, composable);
                // When flag is true, one extra item is added after all list items.
                if (flag) {
                    z_2.g(scope, null, SearchLambdas.thirdLambda, 3);
                }
                return unit;
        }
    }
}
