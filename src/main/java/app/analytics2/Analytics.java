/*
 * Marker type for analytics services, exposing a shared lazily resolved holder as DEFAULT.
 */
package app.analytics2;

public interface Analytics
{
    public static final AnalyticsHolder DEFAULT = AnalyticsHolder.INSTANCE;
}
