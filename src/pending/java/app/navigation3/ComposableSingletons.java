/*
 * Holds four static values, each created once at class load from one ScreenLambdas constant, a
 * fixed integer and false, so every use shares the same instance.
 */
package app.navigation3;

import app.screens.ScreenLambdas;

public abstract class ComposableSingletons {
    public static final u0.c_2 lambda0;
    public static final u0.c_2 lambda1;
    public static final u0.c_2 lambda2;
    public static final u0.c_2 lambda3;

    static {
        ScreenLambdas screenLambdas = ScreenLambdas.SCREEN_1;
        // Each field gets its own fixed integer, and the four differ.
        lambda0 = new u0.c_2(655916381, screenLambdas, false);
        ScreenLambdas screenLambdas2 = ScreenLambdas.SCREEN_2;
        lambda1 = new u0.c_2(-357536438, screenLambdas2, false);
        ScreenLambdas screenLambdas3 = ScreenLambdas.SCREEN_3;
        lambda2 = new u0.c_2(-1641919017, screenLambdas3, false);
        ScreenLambdas screenLambdas4 = ScreenLambdas.SCREEN_4;
        lambda3 = new u0.c_2(-1977015948, screenLambdas4, false);
    }
}
