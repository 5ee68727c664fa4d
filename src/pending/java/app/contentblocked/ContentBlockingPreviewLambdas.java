/*
 * Holds a single ComposableLambda, built once at class initialization from a fixed key,
 * PreviewComposables.PREVIEW and false.
 */
package app.contentblocked;

import app.ui3.PreviewComposables;

import app.ui.profile.ComposableLambda;

public abstract class ContentBlockingPreviewLambdas {
    public static final ComposableLambda PREVIEW_LAMBDA;

    static {
        PreviewComposables previewContent = PreviewComposables.PREVIEW;
        PREVIEW_LAMBDA = new ComposableLambda(635871754, previewContent, false);
    }
}
