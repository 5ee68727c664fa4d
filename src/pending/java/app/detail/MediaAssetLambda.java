/*
 * Captures the arguments for ComposeState.PlayButton and replays that call when invoked with a
 * composer and a changed-flags value, returning the unit result.
 */
package app.detail;

import components.ComposeState;

import compose.ComposeUtilsKt;

import core.UnitResult;

import functions.ActionCallback;
import functions.BiCallback;

import runtime.ComposerContext;

import tv.accedo.elevate.domain.model.MediaAsset;

import ui.UiModifier;

import util.Common;

public final class MediaAssetLambda implements BiCallback {
    public final UiModifier modifier;
    public final MediaAsset mediaAsset;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * Passed to PlayButton as stored; unlike mediaAsset, it is not null-checked here.
     */
    public final ActionCallback onClickPlay;
    public final int changed;
    public final int defaults;

    public MediaAssetLambda(UiModifier modifier, MediaAsset mediaAsset, boolean firstFlag, boolean secondFlag, ActionCallback onClickPlay, int changed, int defaults) {
        this.modifier = modifier;
        this.mediaAsset = mediaAsset;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.onClickPlay = onClickPlay;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composable, Object changedInt) {
        UiModifier modifier = this.modifier;
        boolean z10 = this.firstFlag;
        boolean z11 = this.secondFlag;
        ActionCallback onClickPlay = this.onClickPlay;
        int defaults = this.defaults;
        // The changed-flags argument must be a non-null Integer because it is unboxed, though its
        // value is discarded.
        ComposerContext composer = (ComposerContext) composable;
        ((Integer) changedInt).intValue();
        MediaAsset mediaAsset = this.mediaAsset;
        Common.checkParameter(mediaAsset, "$mediaAsset");
        // Forwards the stored changed value with its lowest bit set, so 4 becomes 5, and passes
        // defaults unchanged.
        ComposeState.PlayButton(modifier, mediaAsset, z10, z11, onClickPlay, composer, ComposeUtilsKt.updateChangedFlags(this.changed | 1), defaults);
        return UnitResult.INSTANCE;
    }
}
