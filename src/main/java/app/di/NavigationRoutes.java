/*
 * Binds a navigation host controller and a route id into a no-argument Kotlin action that performs
 * one fixed navigation step and returns Unit.
 */
package app.di;

import java.util.List;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import analytics.NavConfigAction;

import app.navigation2.ApplicationStatusFilters;

import tv.accedo.elevate.domain.model.cms.ApplicationStatus;

/**
 * Each id maps to one navigation. 0 is onboarding, 1 is main, 2 is help, 3 is terms, and 4 is
 * profile; 5 calls controller.popBackStack().
 */
public final class NavigationRoutes implements Function0 {
    public final int id;
    public final NavHostController navController;

    public NavigationRoutes(NavHostController navController, int id) {
        this.id = id;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int routeId = this.id;
        NavController controller = this.navController;
        switch (routeId) {
            case 0:
                // Onboarding, main and profile pass a NavConfigAction, each with its own id, as
                // the navigation options builder; help and terms navigate with default options.
                controller.navigate("onboarding", new NavConfigAction(5));
                return unit;
            case 1:
                controller.navigate("main", new NavConfigAction(3));
                return unit;
            case 2:
                controller.navigate("help");
                return unit;
            case 3:
                controller.navigate("terms-and-conditions");
                return unit;
            case 4:
                controller.navigate("profile", new NavConfigAction(4));
                return unit;
            case 5:
                controller.popBackStack();
                return unit;
            default:
                List list = ApplicationStatusFilters.arguments;
                ApplicationStatus applicationStatus = ApplicationStatus.ERROR;
                Intrinsics.checkNotNullParameter(applicationStatus, "appplicationStatus");
                // Any id outside 0 to 5, including negative ones, lands here. The ERROR status
                // name is substituted into the route template, giving "init-error?status=ERROR";
                // the null check always passes because the status is a constant.
                controller.navigate("init-error?status={applicationStatus}".replace("{applicationStatus}", applicationStatus.name()));
                return unit;
        }
    }
}
