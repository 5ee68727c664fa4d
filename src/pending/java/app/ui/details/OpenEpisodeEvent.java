package app.ui.details;

import tv.accedo.elevate.domain.model.Episode;
import tv.accedo.elevate.domain.model.MediaAsset;

import uc.f_2;

public final class OpenEpisodeEvent extends DetailsAction {
    public final MediaAsset mediaAsset;

    /**
     * Takes only an Episode but stores it as a MediaAsset.
     */
    public OpenEpisodeEvent(Episode episode) {
        f_2.a1(episode, "mediaAsset");
        this.mediaAsset = episode;
    }
}
