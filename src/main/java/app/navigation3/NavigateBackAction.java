/*
 * Runs a back navigation followed by a refresh of profile containers on the main screen view
 * model; both ids run the same steps.
 */
package app.navigation3;

import kotlin.jvm.functions.Function0;

import app.navigation2.NavigationHelper;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import tv.accedo.elevate.app.ui.main.MainScreenViewModel;

public final class NavigateBackAction implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int id;
    public final NavigationHelper appNavigator;
    public final MainScreenViewModel mainScreenVm;

    public NavigateBackAction(NavigationHelper appNavigator, MainScreenViewModel mainScreenVm, int id) {
        this.id = id;
        this.appNavigator = appNavigator;
        this.mainScreenVm = mainScreenVm;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int id = this.id;
        MainScreenViewModel mainScreenVm = this.mainScreenVm;
        NavigationHelper appNavigator = this.appNavigator;
        switch (id) {
            case 0:
                Intrinsics.checkNotNullParameter(appNavigator, "$appNavigator");
                Intrinsics.checkNotNullParameter(mainScreenVm, "$mainScreenVm");
                // navigateUp is requested before updateProfileContainers, so the refresh is
                // started only after the back step has been issued.
                appNavigator.navigateUp();
                mainScreenVm.updateProfileContainers();
                return unit;
            default:
                Intrinsics.checkNotNullParameter(appNavigator, "$appNavigator");
                Intrinsics.checkNotNullParameter(mainScreenVm, "$mainScreenVm");
                appNavigator.navigateUp();
                mainScreenVm.updateProfileContainers();
                return unit;
        }
    }
}
