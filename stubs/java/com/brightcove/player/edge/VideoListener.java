/*
 * Stand-in for the Brightcove Player SDK (not served by any registry): callback of
 * Catalog.findVideoByID, extended by app/playback/CatalogVideoListener.java.
 */
package com.brightcove.player.edge;

import com.brightcove.player.model.Video;

import java.util.List;

public abstract class VideoListener {
    public abstract void onVideo(Video video);

    public void onError(List<CatalogError> errors) {
    }
}
