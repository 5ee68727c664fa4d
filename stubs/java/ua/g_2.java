/*
 * Stand-in for the NPAW/Youbora analytics plugin (not served by any registry), under the name the
 * app uses (ua.g_2; SBTLivePlayerViewModel.onEvent/onDestroy, PlayerEventHandler). A plain stand-in:
 * it keeps the options (field j), the activity (g1), the player adapter (h1) and whether the
 * adapter was removed (Y0), and reports nothing anywhere.
 */
package ua;

import android.app.Activity;
import android.content.Context;

public class g_2 {
    /** NPAW log level the app sets before building options (6 = debug). */
    public static int debugLevel;
    /** current options; the app replaces them per media */
    public AnalyticsOptions j;
    public final Context context;
    public Activity activity;
    public qa.a adapter;
    public boolean stopped;

    public g_2(AnalyticsOptions options, Context context) {
        this.j = options;
        this.context = context;
    }

    /** Sets the activity the plugin is attached to. */
    public void g1(Activity activity) {
        this.activity = activity;
    }

    /** Sets the player adapter. */
    public void h1(qa.a adapter) {
        this.adapter = adapter;
        this.stopped = false;
    }

    /** Removes the player adapter (the flag is kept as given). */
    public void Y0(boolean stop) {
        this.adapter = null;
        this.stopped = stop;
    }
}
