/*
 * Stand-in for the Brightcove Player SDK (not served by any registry): how a source is delivered,
 * used by the app as the key of Video.getSourceCollections().
 */
package com.brightcove.player.model;

import java.util.Locale;

public enum DeliveryType {
    DASH,
    HLS,
    MP4,
    UNKNOWN;

    /** From a playback API source's "type" (a MIME type), else from the URL's extension. */
    public static DeliveryType fromSource(String mimeType, String url) {
        String t = mimeType == null ? "" : mimeType.toLowerCase(Locale.ROOT);
        String u = url == null ? "" : url.toLowerCase(Locale.ROOT);
        if (t.contains("dash") || u.contains(".mpd")) {
            return DASH;
        }
        if (t.contains("mpegurl") || u.contains(".m3u8")) {
            return HLS;
        }
        if (t.contains("mp4") || u.endsWith(".mp4")) {
            return MP4;
        }
        return UNKNOWN;
    }
}
