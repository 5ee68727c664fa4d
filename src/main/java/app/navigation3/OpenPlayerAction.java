/*
 * Binds a media item to an open-player callback so it can run later with no arguments. Both ids
 * invoke openPlayer with the stored media and return Unit; they differ only in the capture name
 * reported if media is null.
 */
package app.navigation3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import tv.accedo.elevate.domain.model.Media;

public final class OpenPlayerAction implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int id;
    public final Function1 openPlayer;
    public final Media media;

    public OpenPlayerAction(Function1 openPlayer, Media media, int id) {
        this.id = id;
        this.openPlayer = openPlayer;
        this.media = media;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int id = this.id;
        Media media = this.media;
        Function1 openPlayer = this.openPlayer;
        switch (id) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(openPlayer, "$openPlayer");
                    Intrinsics.checkNotNullParameter(media, "$it");
                    // The callback's result is dropped; callers always get Unit.
                    openPlayer.invoke(media);
                    return unit;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(openPlayer, "$openPlayer");
                    Intrinsics.checkNotNullParameter(media, "$playableAsset");
                    openPlayer.invoke(media);
                    return unit;
                }
        }
    }
}
