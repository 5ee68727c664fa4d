/*
 * Holds one shared composable spec built from ScreenLambdas.SCREEN_22 when the class initializes.
 */
package app.compose;

import app.screens.ScreenLambdas;
import app.ui.profile.ComposableLambda;

public abstract class ThemeSpecsAlt {
    public static final ComposableLambda altSpec = new ComposableLambda(-937698019, ScreenLambdas.SCREEN_22, false);
}
