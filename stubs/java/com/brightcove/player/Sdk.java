/*
 * Stand-in for the Brightcove Player SDK (not served by any registry): the app reads only the
 * version name (BrightcoveViewModel playerParams).
 */
package com.brightcove.player;

public final class Sdk {
    private Sdk() {
    }

    public static String getVersionName() {
        return "stand-in";
    }
}
