package app.di;

import java.util.List;

import analytics.NavConfigAction;

import app.navigation2.ApplicationStatusFilters;

import tv.accedo.elevate.domain.model.cms.ApplicationStatus;

/**
 * Each id maps to one navigation. 0 is onboarding, 1 is main, 2 is help, 3 is terms, and 4 is
 * profile; 5 calls controller.r().
 */
public final class NavigationRoutes implements ed.a {
    public final int id;
    public final o6.i0_2 navController;

    public NavigationRoutes(o6.i0_2 navController, int id) {
        this.id = id;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        qc.y_2 unit = qc.y_2.a;
        int routeId = this.id;
        o6.r_2 controller = this.navController;
        switch (routeId) {
            case 0:
                controller.n("onboarding", new NavConfigAction(5));
                return unit;
            case 1:
                controller.n("main", new NavConfigAction(3));
                return unit;
            case 2:
                o6.r_2.q(controller, "help", null, 6);
                return unit;
            case 3:
                o6.r_2.q(controller, "terms-and-conditions", null, 6);
                return unit;
            case 4:
                controller.n("profile", new NavConfigAction(4));
                return unit;
            case 5:
                controller.r();
                return unit;
            default:
                // The placeholder is replaced with the enum name, so the route becomes
                // "init-error?status=ERROR".
                List list = ApplicationStatusFilters.applicationStatusFilters;
                ApplicationStatus applicationStatus = ApplicationStatus.ERROR;
                uc.f_2.a1(applicationStatus, "appplicationStatus");
                o6.r_2.q(controller, tf.o_2.d2("init-error?status={applicationStatus}", "{applicationStatus}", applicationStatus.name()), null, 6);
                return unit;
        }
    }
}
