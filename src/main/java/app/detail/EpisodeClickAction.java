/*
 * Binds a one-argument click handler to a fixed episode so it can be fired as a no-argument action
 * that returns Unit.
 */
package app.detail;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import tv.accedo.elevate.domain.model.Episode;

import kotlin.jvm.internal.Intrinsics;

public final class EpisodeClickAction implements Function0 {
    /**
     * Changes only the parameter name reported by the null checks: 0 for play, anything else for
     * favourite. Both branches call onClick with episode.
     */
    public final int variant;
    public final Function1 onClick;
    public final Episode episode;

    public EpisodeClickAction(Function1 onClick, Episode episode, int variant) {
        this.variant = variant;
        this.onClick = onClick;
        this.episode = episode;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        Episode episode = this.episode;
        Function1 assetClickHandler = this.onClick;
        // A null onClick or episode makes the check throw before the handler runs.
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(assetClickHandler, "$onClickEpisodePlay");
                Intrinsics.checkNotNullParameter(episode, "$episode");
                assetClickHandler.invoke(episode);
                return unit;
            default:
                Intrinsics.checkNotNullParameter(assetClickHandler, "$onClickFavourite");
                Intrinsics.checkNotNullParameter(episode, "$episode");
                assetClickHandler.invoke(episode);
                return unit;
        }
    }
}
