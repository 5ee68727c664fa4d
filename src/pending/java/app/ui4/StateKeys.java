/*
 * Holds one shared ComposableLambda, created at class load, that wraps ScreenLambdas.SCREEN_23
 * under a fixed key.
 */
package app.ui4;

import app.screens.ScreenLambdas;

import app.ui.profile.ComposableLambda;

public abstract class StateKeys {

  public static final ComposableLambda stateKey =
      new ComposableLambda(
          -1920457192,
          ScreenLambdas.SCREEN_23,
          false);
}
