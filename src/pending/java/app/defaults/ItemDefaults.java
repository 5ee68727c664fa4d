package app.defaults;

import java.util.List;

import ld.g0_2;

import app.navigation.deeplink.NavigationConfigLambda;

public abstract class ItemDefaults {

    /**
     * Built once when the class initializes and shared by every caller.
     */
    public static final List DEFAULT_ITEMS = ea.a.U0(g0_2.f3(new NavigationConfigLambda(12)));

}
