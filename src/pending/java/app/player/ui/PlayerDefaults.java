/*
 * Builds one shared u0.c_2 value, defaultColors, once at class load, from a fixed int,
 * ScreenLambdas.SCREEN_8 and false.
 */
package app.player.ui;

import app.screens.ScreenLambdas;

public abstract class PlayerDefaults {
    public static final u0.c_2 defaultColors;

    static {
        ScreenLambdas screen = ScreenLambdas.SCREEN_8;
        defaultColors = new u0.c_2(-923121429, screen, false);
    }
}
