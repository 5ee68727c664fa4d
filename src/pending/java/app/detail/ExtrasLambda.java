/*
 * Captures the arguments for Helpers.SupplementaryAssetsSection and replays the call when invoked
 * with a composer and a changed-flags value, returning the unit result.
 */
package app.detail;

import java.util.List;

import app.utils.Helpers;

import compose.ComposeUtilsKt;

import core.UnitResult;

import functions.AssetClickHandler;
import functions.BiCallback;

import runtime.ComposerContext;

import ui.UiModifier;

import util.Common;

public final class ExtrasLambda implements BiCallback {
    public final UiModifier modifier;
    /**
     * The three flags are passed through unchanged, in the same order as the section's boolean
     * parameters.
     */
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final List trailersAndExtras;
    public final AssetClickHandler onClickExtraPlay;
    public final int changed;
    public final int defaults;

    public ExtrasLambda(UiModifier modifier, boolean firstFlag, boolean secondFlag, boolean thirdFlag, List trailersAndExtras, AssetClickHandler onClickExtraPlay, int changed, int defaults) {
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.trailersAndExtras = trailersAndExtras;
        this.onClickExtraPlay = onClickExtraPlay;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composable, Object changedInt) {
        UiModifier modifier = this.modifier;
        boolean z10 = this.firstFlag;
        boolean z11 = this.secondFlag;
        boolean z12 = this.thirdFlag;
        int defaults = this.defaults;
        // Casting composable and unboxing changedInt fail if the caller passes a different type or
        // null; the unboxed value itself is not used.
        ComposerContext composer = (ComposerContext) composable;
        ((Integer) changedInt).intValue();
        List trailersAndExtras = this.trailersAndExtras;
        // Only the list and the handler are null-checked; modifier and the flags go through as
        // stored.
        Common.checkParameter(trailersAndExtras, "$trailersAndExtras");
        AssetClickHandler onClickExtraPlay = this.onClickExtraPlay;
        Common.checkParameter(onClickExtraPlay, "$onClickExtraPlay");
        // changed | 1 always sets the lowest flag bit, so a stored 0 arrives as
        // updateChangedFlags(1).
        Helpers.SupplementaryAssetsSection(modifier, z10, z11, z12, trailersAndExtras, onClickExtraPlay, composer, ComposeUtilsKt.updateChangedFlags(this.changed | 1), defaults);
        return UnitResult.INSTANCE;
    }
}
