/*
 * Builds three static values when the class initialises. Each takes a fixed integer key, one of
 * ScreenLambdas.SCREEN_5, SCREEN_6 or SCREEN_7, and false. The fields are named for live controls,
 * overlay and error.
 */
package app.liveplayer2;

import app.screens.ScreenLambdas;

public abstract class LivePlayerComposables {

    public static final u0.c_2 liveControlsLambda;
    public static final u0.c_2 liveOverlayLambda;
    public static final u0.c_2 liveErrorLambda;

    static {
        final int controlsKey = -1057724355;
        liveControlsLambda = new u0.c_2(controlsKey, ScreenLambdas.SCREEN_5, false);

        final int overlayKey = 387022309;
        liveOverlayLambda = new u0.c_2(overlayKey, ScreenLambdas.SCREEN_6, false);

        final int errorKey = -815932123;
        liveErrorLambda = new u0.c_2(errorKey, ScreenLambdas.SCREEN_7, false);
    }

}
