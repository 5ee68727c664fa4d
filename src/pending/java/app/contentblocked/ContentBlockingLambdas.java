/*
 * Holds four shared ComposableLambda instances, created once in the static initializer. Each one
 * binds a fixed integer key to one preview content constant, with the boolean argument false.
 * Because they are static, they are built when the class is first initialized and reused by every
 * caller.
 */
package app.contentblocked;

import app.ui3.PreviewComposables;

import app.ui3.PreviewItemContent;

import app.ui.profile.ComposableLambda;

public abstract class ContentBlockingLambdas {
    public static final ComposableLambda LambdaAdaptive;
    public static final ComposableLambda LambdaDefault;
    public static final ComposableLambda LambdaEnabled;
    public static final ComposableLambda LambdaTrailing;

    static {
        PreviewComposables defaultContent = PreviewComposables.DEFAULT;
        LambdaDefault = new ComposableLambda(-1739148187, defaultContent, false);
        PreviewComposables enabledContent = PreviewComposables.ENABLED;
        LambdaEnabled = new ComposableLambda(-1871471932, enabledContent, false);
        PreviewItemContent adaptiveContent = PreviewItemContent.ADAPTIVE;
        LambdaAdaptive = new ComposableLambda(1185401424, adaptiveContent, false);
        PreviewComposables trailingContent = PreviewComposables.TRAILING;
        LambdaTrailing = new ComposableLambda(-346960707, trailingContent, false);
    }
}
