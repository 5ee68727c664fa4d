package app.ui.details;

import tv.accedo.elevate.domain.model.MediaAsset;

/**
 * With no equals override, two instances holding the same asset compare unequal.
 */
public final class PlayMediaAsset extends DetailsAction {
    public final MediaAsset mediaAsset;

    public PlayMediaAsset(MediaAsset mediaAsset) {
        super();
        uc.f_2.a1(mediaAsset, "mediaAsset");
        this.mediaAsset = mediaAsset;
    }
}
