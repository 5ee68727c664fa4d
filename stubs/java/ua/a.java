/*
 * Stand-in for the NPAW/Youbora analytics plugin's options (not served by any registry), under the
 * name the app instantiates (new ua.a(), app/cast2/AnalyticsDataMapper.java). It is the
 * AnalyticsOptions holder itself, since the app hands a ua.a where AnalyticsOptions is expected.
 */
package ua;

public class a extends AnalyticsOptions {
    public a() {
    }
}
