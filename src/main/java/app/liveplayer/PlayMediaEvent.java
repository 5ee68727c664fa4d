/*
 * Player event carrying the Media to play; the constructor rejects a null media through Kotlin's
 * parameter check.
 */
package app.liveplayer;

import tv.accedo.elevate.domain.model.Media;
import kotlin.jvm.internal.Intrinsics;

public final class PlayMediaEvent extends PlayerEvent {
    public final Media media;

    public PlayMediaEvent(Media media) {
        Intrinsics.checkNotNullParameter(media, "media");
        this.media = media;
    }
}
