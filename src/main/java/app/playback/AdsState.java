/*
 * Immutable snapshot of ad playback: two overlay flags, whether an ad is playing, and its
 * progress, total length and skip countdown in seconds. New snapshots come either from the int
 * constructor or from copy, which keeps or replaces each field by a bit mask. Equality and hashing
 * cover all six fields, so two snapshots holding the same values are interchangeable.
 */
package app.playback;

public final class AdsState {
    public final boolean isAdControlsOverlayVisible;
    public final boolean isPlayingAd;
    public final long adProgressInSec;
    public final long adTotalDurationInSec;
    public final long adSkipCountdownInSec;
    public final boolean isAdditionalAdControlsVisible;

    /**
     * Only bit 2 of flags is read, and it sets isPlayingAd; every other field starts at false or
     * 0. So AdsState(2) is a playing ad with no overlays and zero times, and AdsState(0) has
     * everything off.
     */
    public AdsState(int flags) {
        this(false, (flags & 2) != 0, 0L, 0L, 0L, false);
    }

    /**
     * A set mask bit keeps the old state's field instead of the matching argument: 1 overlay, 2
     * playing, 4 progress, 8 total duration, 16 skip countdown, 32 additional controls. With mask
     * 62, only the overlay flag comes from the arguments. There is no argument for the
     * additional-controls flag, so a clear bit 32 makes it false.
     */
    public static AdsState copy(AdsState state, boolean overlayVisible, boolean playingAd, long progressInSec, long totalDurationInSec, long skipCountdownInSec, int mask) {
        boolean isAdControlsOverlayVisible = (mask & 1) != 0 ? state.isAdControlsOverlayVisible : overlayVisible;
        boolean isPlayingAd = (mask & 2) != 0 ? state.isPlayingAd : playingAd;
        long adProgressInSec = (mask & 4) != 0 ? state.adProgressInSec : progressInSec;
        long adTotalDurationInSec = (mask & 8) != 0 ? state.adTotalDurationInSec : totalDurationInSec;
        long adSkipCountdownInSec = (mask & 16) != 0 ? state.adSkipCountdownInSec : skipCountdownInSec;
        boolean isAdditionalAdControlsVisible = (mask & 32) != 0 ? state.isAdditionalAdControlsVisible : false;
        state.getClass();
        return new AdsState(isAdControlsOverlayVisible, isPlayingAd, adProgressInSec, adTotalDurationInSec, adSkipCountdownInSec, isAdditionalAdControlsVisible);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AdsState)) return false;
        AdsState other = (AdsState) o;
        boolean otherOverlayVisible = other.isAdControlsOverlayVisible;
        if (isAdControlsOverlayVisible != otherOverlayVisible) return false;
        if (isPlayingAd != other.isPlayingAd) return false;
        if (adProgressInSec != other.adProgressInSec) return false;
        if (adTotalDurationInSec != other.adTotalDurationInSec) return false;
        if (adSkipCountdownInSec != other.adSkipCountdownInSec) return false;
        return isAdditionalAdControlsVisible == other.isAdditionalAdControlsVisible;
    }

    /**
     * Uses a 31-multiplier chain in field order: booleans add 1 or 0, and each long is folded by
     * XOR of its high and low 32 bits. For AdsState(2), every term is zero except isPlayingAd,
     * which gives 31 to the fourth power, 923521.
     */
    @Override
    public final int hashCode() {
        int overlayBit = isAdControlsOverlayVisible ? 1 : 0;
        int hash = (overlayBit != 0 ? 1 : overlayBit) * 31;
        int playingBit = isPlayingAd ? 1 : 0;
        int hash2 = (hash + (playingBit != 0 ? 1 : playingBit)) * 31;
        long progress = adProgressInSec;
        long totalDuration = adTotalDurationInSec;
        long skipCountdown = adSkipCountdownInSec;
        int additionalBit = isAdditionalAdControlsVisible ? 1 : 0;
        return (((hash2 + (int) (progress ^ progress >>> 32)) * 31 + (int) (totalDuration ^ totalDuration >>> 32)) * 31 + (int) (skipCountdown ^ skipCountdown >>> 32)) * 31 + (additionalBit == 0 ? additionalBit : 1);
    }

    @Override
    public final String toString() {
        return new StringBuilder("AdsState(isAdControlsOverlayVisible=").append(isAdControlsOverlayVisible).append(", isPlayingAd=").append(isPlayingAd).append(", adProgressInSec=").append(adProgressInSec).append(", adTotalDurationInSec=").append(adTotalDurationInSec).append(", adSkipCountdownInSec=").append(adSkipCountdownInSec).append(", isAdditionalAdControlsVisible=").append(isAdditionalAdControlsVisible).append(")").toString();
    }

    public AdsState(boolean isAdControlsOverlayVisible, boolean isPlayingAd, long adProgressInSec, long adTotalDurationInSec, long adSkipCountdownInSec, boolean isAdditionalAdControlsVisible) {
        this.isAdControlsOverlayVisible = isAdControlsOverlayVisible;
        this.isPlayingAd = isPlayingAd;
        this.adProgressInSec = adProgressInSec;
        this.adTotalDurationInSec = adTotalDurationInSec;
        this.adSkipCountdownInSec = adSkipCountdownInSec;
        this.isAdditionalAdControlsVisible = isAdditionalAdControlsVisible;
    }
}
