/*
 * Turns a (container, index) callback into a page fetch on the main screen view model. Both id
 * branches do the same thing: unbox the index, null-check the view model and container, and call
 * fetchPage with them.
 */
package app.navigation3;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import tv.accedo.elevate.app.ui.main.MainScreenViewModel;
import tv.accedo.elevate.domain.model.cms.Container;

public final class ContainerClickHandler implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int id;
    /**
     * One view model is shared by every invocation; each click sends its container and index to
     * it.
     */
    public final MainScreenViewModel mainScreenVm;

    public ContainerClickHandler(MainScreenViewModel mainScreenVm, int id) {
        this.id = id;
        this.mainScreenVm = mainScreenVm;
    }

    @Override
    public final Object invoke(Object containerArg, Object indexArg) {
        Unit unit = Unit.INSTANCE;
        int id = this.id;
        MainScreenViewModel mainScreenVm = this.mainScreenVm;
        switch (id) {
            case 0:
                {
                    Container container = (Container) containerArg;
                    // Unboxing throws NullPointerException for a null index and ClassCastException
                    // for a non-Integer one, before any check or fetch.
                    int index = (Integer) indexArg;
                    Intrinsics.checkNotNullParameter(mainScreenVm, "$mainScreenVM");
                    Intrinsics.checkNotNullParameter(container, "container");
                    mainScreenVm.fetchPage(container, index);
                    return unit;
                }
            default:
                {
                    Container container = (Container) containerArg;
                    int index = (Integer) indexArg;
                    Intrinsics.checkNotNullParameter(mainScreenVm, "$mainScreenVM");
                    Intrinsics.checkNotNullParameter(container, "container");
                    mainScreenVm.fetchPage(container, index);
                    return unit;
                }
        }
    }
}
