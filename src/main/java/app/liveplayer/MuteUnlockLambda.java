/*
 * Maps a PlaybackViewState to a copy whose isMuted is true exactly when threshold equals 0.0f.
 */
package app.liveplayer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MuteUnlockLambda implements Function1 {
    public final float threshold;

    public MuteUnlockLambda(float threshold) {
        this.threshold = threshold;
    }

    @Override
    public final Object invoke(Object obj) {
        PlaybackViewState playbackViewState = (PlaybackViewState) obj;
        Intrinsics.checkNotNullParameter(playbackViewState, "it");
        // Mask 262079 clears only bit 64, so isMuted alone is replaced: a threshold of 0.0f gives
        // true and 0.5f gives false.
        return PlaybackViewState.copy(playbackViewState, null, null, null, null, false, false, this.threshold == 0.0f, false, null, null, null, false, false, 0, null, false, false, 262079);
    }

}
