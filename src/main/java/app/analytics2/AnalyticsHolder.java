/*
 * Singleton lazy holder whose Analytics factory is a ContentBlockingVariantLambda built with 4.
 * INSTANCE is created once, during class initialization.
 */
package app.analytics2;

import app.contentblocked.ContentBlockingVariantLambda;

public final class AnalyticsHolder extends LazyHolder
{
    public static final AnalyticsHolder INSTANCE;
    
    public AnalyticsHolder() {
        super(new ContentBlockingVariantLambda(4));
    }
    
    static {
        INSTANCE = new AnalyticsHolder();
    }
}
