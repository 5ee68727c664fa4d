/*
 * Creates one shared static value from ScreenLambdas.SCREEN_10 when the class is loaded.
 */
package app.account.screen;

import app.screens.ScreenLambdas;

public abstract class ComposableCache {
    public static final u0.c_2 defaultLambda = new u0.c_2(475456031, ScreenLambdas.SCREEN_10, false);
}
