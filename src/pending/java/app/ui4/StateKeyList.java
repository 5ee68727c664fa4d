/*
 * Five static ComposableLambda constants, each built once at class load from a fixed integer key,
 * one ScreenLambdas entry and false. The entries are SCREEN_24 through SCREEN_28 in field order.
 * Every access to a field returns the same instance.
 */
package app.ui4;

import app.screens.ScreenLambdas;

import app.ui.profile.ComposableLambda;

public abstract class StateKeyList {

  public static final ComposableLambda homeKey =
      new ComposableLambda(
          -1329300785,
          ScreenLambdas.SCREEN_24,
          false);

  public static final ComposableLambda searchKey =
      new ComposableLambda(
          -1040884186,
          ScreenLambdas.SCREEN_25,
          false);

  public static final ComposableLambda browseKey =
      new ComposableLambda(
          -1993707219,
          ScreenLambdas.SCREEN_26,
          false);

  public static final ComposableLambda profileKey =
      new ComposableLambda(
          781140830,
          ScreenLambdas.SCREEN_27,
          false);

  public static final ComposableLambda settingsKey =
      new ComposableLambda(
          -1160013049,
          ScreenLambdas.SCREEN_28,
          false);
}
