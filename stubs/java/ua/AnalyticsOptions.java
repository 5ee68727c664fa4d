/*
 * Stand-in for the NPAW/Youbora analytics plugin's options (not served by any registry), under the
 * name the app uses (ua.AnalyticsOptions, BrightcoveViewModel.getAnalyticsData; no real name is
 * known with confidence). A plain holder: it keeps the
 * values the app sets (app/cast2/AnalyticsDataMapper.java) and does nothing else. Field names are
 * the app's; meanings as the mapper fills them are noted.
 */
package ua;

public class AnalyticsOptions {
    /** account code */
    public String a_2;
    /** app name, app release version */
    public String c, d;
    /** screen resolution "WxH", device UUID */
    public String r, C;
    /** flags the mapper sets (true, true, false) */
    public Boolean H, J, M;
    /** parent user id, profile id */
    public String T, z;
    /** content resource URL, content id, title, program title */
    public String s, l, v, R;
    /** content types ("main", VideoContentType string), playback type ("LIVE"/"VOD"), channel kind ("SIMULCAST"/"FAST"/"VOD") */
    public String w, B, A, q;
    /** audio language, subtitle language, genre */
    public String n, u, k;
    /** is live */
    public Boolean m;
    /** channel name, episode name, producer, season id */
    public String f, j, y, t;
    /** codec profile, codec */
    public String h, i;
    /** duration in seconds */
    public Double g;
}
