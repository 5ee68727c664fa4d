/*
 * DetailsAction carrying one MediaAsset; the constructor's Kotlin null check rejects a null asset
 * before it is stored.
 */
package app.ui.details;

import tv.accedo.elevate.domain.model.MediaAsset;

public final class PlayMediaAsset extends DetailsAction {
    public final MediaAsset mediaAsset;

    public PlayMediaAsset(MediaAsset mediaAsset) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaAsset, "mediaAsset");
        this.mediaAsset = mediaAsset;
    }
}
