/*
 * Stand-in for the Brightcove Player SDK (not served by any registry): picks the source to play,
 * as the app calls it (new ExoPlayerSourceSelector().selectSource(video)). Preference: DASH, then
 * HLS, then MP4, then any; within a type an https URL first.
 */
package com.brightcove.player.controller;

import com.brightcove.player.model.DeliveryType;
import com.brightcove.player.model.Source;
import com.brightcove.player.model.SourceCollection;
import com.brightcove.player.model.Video;

public class ExoPlayerSourceSelector {
    public ExoPlayerSourceSelector() {
    }

    public Source selectSource(Video video) throws NoSourceFoundException {
        if (video == null) {
            throw new NoSourceFoundException("No video");
        }
        for (DeliveryType type : new DeliveryType[] {DeliveryType.DASH, DeliveryType.HLS,
                DeliveryType.MP4, DeliveryType.UNKNOWN}) {
            SourceCollection collection = video.getSourceCollections().get(type);
            if (collection == null) {
                continue;
            }
            Source fallback = null;
            for (Source source : collection.getSources()) {
                String url = source.getUrl();
                if (url == null || url.isEmpty()) {
                    continue;
                }
                if (url.startsWith("https")) {
                    return source;
                }
                if (fallback == null) {
                    fallback = source;
                }
            }
            if (fallback != null) {
                return fallback;
            }
        }
        throw new NoSourceFoundException("No playable source for video " + video.getId());
    }
}
