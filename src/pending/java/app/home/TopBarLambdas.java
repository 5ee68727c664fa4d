/*
 * Holds one static u0.c_2, built at class load around ScreenLambdas.SCREEN_29 from app.screens,
 * with false.
 */
package app.home;

import app.screens.ScreenLambdas;

public abstract class TopBarLambdas {
    public static final u0.c_2 topBarLambda;

    static {
        ScreenLambdas screen = ScreenLambdas.SCREEN_29;
        topBarLambda = new u0.c_2(1101636562, screen, false);
    }
}
