/*
 * Holds one shared composable spec built from ScreenLambdas.SCREEN_21, created once when the class
 * initializes.
 */
package app.compose;

import app.screens.ScreenLambdas;
import app.ui.profile.ComposableLambda;

public abstract class ThemeSpecs {
    public static final ComposableLambda defaultSpec = new ComposableLambda(-1335925257, ScreenLambdas.SCREEN_21, false);
}
