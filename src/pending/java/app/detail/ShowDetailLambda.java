/*
 * Captures the arguments for EpisodeComposables.EpisodeList, including a show detail view state
 * and three callbacks, and replays the call when invoked with a composer and a changed-flags
 * value. invoke null-checks the view state and all three callbacks in field order, then forwards
 * everything with the lowest changed bit set and returns the unit result.
 */
package app.detail;

import app.showdetail.ShowDetailViewState;

import compose.ComposeUtilsKt;

import core.EpisodeComposables;
import core.UnitResult;

import functions.ActionCallback;
import functions.AssetClickHandler;
import functions.BiCallback;

import runtime.ComposerContext;

import ui.UiModifier;

import util.Common;

public final class ShowDetailLambda implements BiCallback {
    public final UiModifier modifier;
    /**
     * Both flags are forwarded unchanged as the second and third EpisodeList arguments; modifier
     * is also forwarded without a check.
     */
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final ShowDetailViewState showDetailViewState;
    public final AssetClickHandler onClickEpisodePlay;
    public final AssetClickHandler onClickFavourite;
    public final ActionCallback onOpenSeasonSelectionDialog;
    public final int changed;
    public final int defaults;

    public ShowDetailLambda(UiModifier modifier, boolean firstFlag, boolean secondFlag, ShowDetailViewState showDetailViewState, AssetClickHandler onClickEpisodePlay, AssetClickHandler onClickFavourite, ActionCallback onOpenSeasonSelectionDialog, int changed, int defaults) {
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.showDetailViewState = showDetailViewState;
        this.onClickEpisodePlay = onClickEpisodePlay;
        this.onClickFavourite = onClickFavourite;
        this.onOpenSeasonSelectionDialog = onOpenSeasonSelectionDialog;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composable, Object changedInt) {
        UiModifier modifier = this.modifier;
        boolean z10 = this.firstFlag;
        boolean z11 = this.secondFlag;
        int defaults = this.defaults;
        // The second argument is unboxed as an Integer and then discarded, so a null or
        // non-Integer value throws.
        ComposerContext composer = (ComposerContext) composable;
        ((Integer) changedInt).intValue();
        ShowDetailViewState viewState = this.showDetailViewState;
        // A null in any of the four checked fields throws here, before EpisodeList runs.
        Common.checkParameter(viewState, "$showDetailViewState");
        AssetClickHandler onClickEpisodePlay = this.onClickEpisodePlay;
        Common.checkParameter(onClickEpisodePlay, "$onClickEpisodePlay");
        AssetClickHandler onClickFavourite = this.onClickFavourite;
        Common.checkParameter(onClickFavourite, "$onClickFavourite");
        ActionCallback onOpenSeasonSelectionDialog = this.onOpenSeasonSelectionDialog;
        Common.checkParameter(onOpenSeasonSelectionDialog, "$onOpenSeasonSelectionDialog");
        // The flags passed are updateChangedFlags(changed | 1); with changed 8, that is
        // updateChangedFlags(9).
        EpisodeComposables.EpisodeList(modifier, z10, z11, viewState, onClickEpisodePlay, onClickFavourite, onOpenSeasonSelectionDialog, composer, ComposeUtilsKt.updateChangedFlags(this.changed | 1), defaults);
        return UnitResult.INSTANCE;
    }
}
