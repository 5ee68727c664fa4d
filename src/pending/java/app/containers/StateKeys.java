/*
 * Holds one shared ComposableLambda, created at class load, that wraps PreviewItemContent.CONTENT
 * under a fixed key.
 */
package app.containers;

import app.ui3.PreviewItemContent;

import app.ui.profile.ComposableLambda;

public abstract class StateKeys {

  public static final ComposableLambda stateKey =
      new ComposableLambda(
          -1642597139,
          PreviewItemContent.CONTENT,
          false);
}
