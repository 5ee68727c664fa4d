/*
 * Holds an analytics source and a mutable handler slot set after construction.
 */
package app.liveplayer;


import app.cast2.AnalyticsSource;

public final class ModelHolder {
    public ua.g_2 handler;
    public final AnalyticsSource source;

    public ModelHolder(AnalyticsSource source) {
        this.source = source;
    }
}
