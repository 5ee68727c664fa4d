package app.navigation2;

import analytics.NavConfigAction;

import java.util.List;

public abstract class ApplicationStatusFilters {

    /**
     * A single navigation argument named applicationStatus, built with NavConfigAction kind 18.
     */
    public static final List arguments = ea.a.U0(xg.b_2.E("applicationStatus", new NavConfigAction(18)));
}
