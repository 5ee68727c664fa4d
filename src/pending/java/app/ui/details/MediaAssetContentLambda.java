/*
 * Two-argument lambda that casts its first argument to m0.k_2 and hands the stored mediaAsset to
 * one DetailsSections call chosen by variant, returning qc.y_2.a in every branch.
 */
package app.ui.details;

import tv.accedo.elevate.domain.model.MediaAsset;

/**
 * Composable lambda that renders a section for a media asset;
 * the variant selects which section is rendered.
 */
public final class MediaAssetContentLambda implements ed.n_2 {
    public final int variant;
    public final MediaAsset mediaAsset;
    public final int changedFlags;

    /**
     * Parameters come in the order mediaAsset, changedFlags, variant, which differs from the field
     * declarations, so callers must follow this order.
     */
    public MediaAssetContentLambda(MediaAsset mediaAsset, int changedFlags, int variant) {
        this.variant = variant;
        this.mediaAsset = mediaAsset;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object first, Object second) {
        qc.y_2 jUnit = qc.y_2.a;
        // Variant 0 renders audio and subtitles, 1 the parental rating, and every other value,
        // negative ones included, falls through to the metadata section.
        switch (variant) {
            case 0: {
                m0.k_2 composer = (m0.k_2) first;
                ((Integer) second).intValue();
                uc.f_2.a1(mediaAsset, "$mediaAsset");
                // Each branch sets bit 1 of changedFlags before fa.c_2.p1, so 6 becomes 7 and 7
                // stays 7.
                DetailsSections.showAudioAndSubtitles(mediaAsset, composer, fa.c_2.p1(changedFlags | 1));
                break;
            }
            case 1: {
                m0.k_2 composer2 = (m0.k_2) first;
                ((Integer) second).intValue();
                uc.f_2.a1(mediaAsset, "$mediaAsset");
                DetailsSections.showParentalRating(mediaAsset, composer2, fa.c_2.p1(changedFlags | 1));
                break;
            }
            default: {
                m0.k_2 composer3 = (m0.k_2) first;
                ((Integer) second).intValue();
                uc.f_2.a1(mediaAsset, "$mediaAsset");
                DetailsSections.showMetadata(mediaAsset, composer3, fa.c_2.p1(changedFlags | 1));
                break;
            }
        }
        return jUnit;
    }
}
