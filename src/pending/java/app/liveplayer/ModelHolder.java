package app.liveplayer;

import analytics.AnalyticsHandler;
import app.cast2.AnalyticsSource;

public final class ModelHolder {
    /**
     * Not set by the constructor, so it starts null.
     */
    public AnalyticsHandler handler;
    public final AnalyticsSource source;

    public ModelHolder(AnalyticsSource source) {
        this.source = source;
    }
}
