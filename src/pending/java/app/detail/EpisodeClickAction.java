package app.detail;

import core.UnitResult;

import functions.ActionCallback;
import functions.AssetClickHandler;

import tv.accedo.elevate.domain.model.Episode;

import util.Common;

public final class EpisodeClickAction implements ActionCallback {
    public final int variant;
    public final AssetClickHandler onClick;
    public final Episode episode;

    /**
     * Variant 0 is the play action, and any other value is the favourite action.
     */
    public EpisodeClickAction(AssetClickHandler onClick, Episode episode, int variant) {
        this.variant = variant;
        this.onClick = onClick;
        this.episode = episode;
    }

    @Override
    public final Object invoke() {
        UnitResult unit = UnitResult.INSTANCE;
        int variant = this.variant;
        Episode episode = this.episode;
        AssetClickHandler assetClickHandler = this.onClick;
        // Both branches pass the same episode to the same handler. They differ only in the label
        // given to checkParameter.
        switch (variant) {
            case 0:
                Common.checkParameter(assetClickHandler, "$onClickEpisodePlay");
                Common.checkParameter(episode, "$episode");
                assetClickHandler.invoke(episode);
                return unit;
            default:
                Common.checkParameter(assetClickHandler, "$onClickFavourite");
                Common.checkParameter(episode, "$episode");
                assetClickHandler.invoke(episode);
                return unit;
        }
    }
}
