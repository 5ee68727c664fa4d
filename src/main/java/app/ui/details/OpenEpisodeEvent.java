/*
 * A DetailsAction that carries the episode to open, stored as a MediaAsset and rejected at
 * construction if null.
 */
package app.ui.details;

import tv.accedo.elevate.domain.model.Episode;
import tv.accedo.elevate.domain.model.MediaAsset;

import kotlin.jvm.internal.Intrinsics;

public final class OpenEpisodeEvent extends DetailsAction {
    public final MediaAsset mediaAsset;

    public OpenEpisodeEvent(Episode episode) {
        Intrinsics.checkNotNullParameter(episode, "mediaAsset");
        this.mediaAsset = episode;
    }
}
