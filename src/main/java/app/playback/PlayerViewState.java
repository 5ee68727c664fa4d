/*
 * Immutable snapshot of the player view's inputs: media, error and next-episode flags, subtitle
 * and audio locales and track lists, skip-intro timing, a binge-watching range, ad cue points, ads
 * already seen, and seek direction. The mask constructor fills fields with defaults, and the
 * static copy builds a changed state by taking each field either from an argument or from the old
 * state. Both paths end in the main constructor, which rejects null in the fourteen non-nullable
 * reference fields. equals, hashCode and toString cover all twenty-two fields.
 */
package app.playback;

import java.util.ArrayList;
import java.util.List;
import app.cast2.TrackDefaults;
import tv.accedo.elevate.domain.model.Media;

public final class PlayerViewState {
    /**
     * Untyped. The defaults constructor fills it with an empty map, and hashCode calls it
     * directly, which relies on the constructor's non-null check.
     */
    public final Object theme;
    public final Media media;
    public final boolean isError;
    public final boolean hasNextEpisode;
    public final String localeCode;
    public final boolean isSubtitlesEnabled;
    public final String activeProfileId;
    public final String preferredSubtitleLocale;
    public final String selectedSubtitleLocale;
    public final List bcSubtitleSources;
    public final List subtitleTrackItems;
    /**
     * Nullable. Only media, this field and bingeWatchingRange may be null, and each of the three
     * counts as 0 in hashCode.
     */
    public final Long skipIntroTargetMill;
    public final long skipIntroTimeout;
    public final String nextEpisodeTitle;
    public final kotlin.ranges.IntRange bingeWatchingRange;
    public final List adsCuePoints;
    public final String preferredAudioLocale;
    public final String selectedAudioLocale;
    public final List audioTrackItems;
    public final List audioTracks;
    public final List adsSeenByUser;
    /**
     * Added straight onto the final hashStep result; the mask constructor always sets it to 0.
     */
    public final int seekDirection;

    static {
        new PlayerViewState(null, null, false, false, null, null, null, null, 4194303);
    }

    /**
     * All fourteen non-nullable reference arguments are checked before any field is assigned, so a
     * null throws before a partly built object exists.
     */
    public PlayerViewState(Object theme, Media media, boolean isError, boolean hasNextEpisode, String localeCode, boolean isSubtitlesEnabled, String activeProfileId, String preferredSubtitleLocale, String selectedSubtitleLocale, List bcSubtitleSources, List subtitleTrackItems, Long skipIntroTargetMill, long skipIntroTimeout, String nextEpisodeTitle, kotlin.ranges.IntRange bingeWatchingRange, List adsCuePoints, String preferredAudioLocale, String selectedAudioLocale, List audioTrackItems, List audioTracks, List adsSeenByUser, int seekDirection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(theme, "theme");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localeCode, "localeCode");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activeProfileId, "activeProfileId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferredSubtitleLocale, "preferredSubtitleLocale");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedSubtitleLocale, "selectedSubtitleLocale");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bcSubtitleSources, "bcSubtitleSources");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subtitleTrackItems, "subtitleTrackItems");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nextEpisodeTitle, "nextEpisodeTitle");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adsCuePoints, "adsCuePoints");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferredAudioLocale, "preferredAudioLocale");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedAudioLocale, "selectedAudioLocale");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audioTrackItems, "audioTrackItems");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audioTracks, "audioTracks");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adsSeenByUser, "adsSeenByUser");
        this.theme = theme;
        this.media = media;
        this.isError = isError;
        this.hasNextEpisode = hasNextEpisode;
        this.localeCode = localeCode;
        this.isSubtitlesEnabled = isSubtitlesEnabled;
        this.activeProfileId = activeProfileId;
        this.preferredSubtitleLocale = preferredSubtitleLocale;
        this.selectedSubtitleLocale = selectedSubtitleLocale;
        this.bcSubtitleSources = bcSubtitleSources;
        this.subtitleTrackItems = subtitleTrackItems;
        this.skipIntroTargetMill = skipIntroTargetMill;
        this.skipIntroTimeout = skipIntroTimeout;
        this.nextEpisodeTitle = nextEpisodeTitle;
        this.bingeWatchingRange = bingeWatchingRange;
        this.adsCuePoints = adsCuePoints;
        this.preferredAudioLocale = preferredAudioLocale;
        this.selectedAudioLocale = selectedAudioLocale;
        this.audioTrackItems = audioTrackItems;
        this.audioTracks = audioTracks;
        this.adsSeenByUser = adsSeenByUser;
        this.seekDirection = seekDirection;
    }

    /**
     * A set mask bit keeps the old state's field and a clear bit takes the argument. The bits run
     * in field order, from 1 for theme to 2097152 for seekDirection. Mask 2097151 (every bit
     * except 2097152) changes only seekDirection, and 4194299 (every bit except 4) copies the
     * state with isError false. theme, isError and audioTracks have no argument, so a clear bit
     * gives null or false; for theme and audioTracks, the null checks below then throw.
     */
    public static PlayerViewState copy(PlayerViewState state, Media media, boolean hasNextEpisode, String localeCode, boolean isSubtitlesEnabled, String activeProfileId, String preferredSubtitleLocale, String selectedSubtitleLocale, ArrayList bcSubtitleSources, ArrayList subtitleTrackItems, Long skipIntroTargetMill, long skipIntroTimeout, String nextEpisodeTitle, kotlin.ranges.IntRange bingeWatchingRange, List adsCuePoints, String preferredAudioLocale, String selectedAudioLocale, ArrayList audioTrackItems, ArrayList adsSeenByUser, int seekDirection, int mask) {
        Object theme;
        if ((mask & 1) != 0) {
            theme = state.theme;
        } else {
            theme = null;
        }
        Media newMedia = (mask & 2) != 0 ? state.media : media;
        boolean isError = (mask & 4) != 0 ? state.isError : false;
        if ((mask & 8) != 0) {
            hasNextEpisode = state.hasNextEpisode;
        }
        String newLocaleCode;
        if ((mask & 16) != 0) {
            newLocaleCode = state.localeCode;
        } else {
            newLocaleCode = localeCode;
        }
        boolean newIsSubtitlesEnabled = (mask & 32) != 0 ? state.isSubtitlesEnabled : isSubtitlesEnabled;
        String newActiveProfileId;
        if ((mask & 64) != 0) {
            newActiveProfileId = state.activeProfileId;
        } else {
            newActiveProfileId = activeProfileId;
        }
        String newPreferredSubtitleLocale;
        if ((mask & 128) != 0) {
            newPreferredSubtitleLocale = state.preferredSubtitleLocale;
        } else {
            newPreferredSubtitleLocale = preferredSubtitleLocale;
        }
        String newSelectedSubtitleLocale;
        if ((mask & 256) != 0) {
            newSelectedSubtitleLocale = state.selectedSubtitleLocale;
        } else {
            newSelectedSubtitleLocale = selectedSubtitleLocale;
        }
        List newBcSubtitleSources;
        if ((mask & 512) != 0) {
            newBcSubtitleSources = state.bcSubtitleSources;
        } else {
            newBcSubtitleSources = bcSubtitleSources;
        }
        List newSubtitleTrackItems;
        if ((mask & 1024) != 0) {
            newSubtitleTrackItems = state.subtitleTrackItems;
        } else {
            newSubtitleTrackItems = subtitleTrackItems;
        }
        Long newSkipIntroTargetMill = (mask & 2048) != 0 ? state.skipIntroTargetMill : skipIntroTargetMill;
        long newSkipIntroTimeout = (mask & 4096) != 0 ? state.skipIntroTimeout : skipIntroTimeout;
        String newNextEpisodeTitle;
        if ((mask & 8192) != 0) {
            newNextEpisodeTitle = state.nextEpisodeTitle;
        } else {
            newNextEpisodeTitle = nextEpisodeTitle;
        }
        kotlin.ranges.IntRange newBingeWatchingRange = (mask & 16384) != 0 ? state.bingeWatchingRange : bingeWatchingRange;
        List newAdsCuePoints;
        if ((32768 & mask) != 0) {
            newAdsCuePoints = state.adsCuePoints;
        } else {
            newAdsCuePoints = adsCuePoints;
        }
        String newPreferredAudioLocale;
        if ((65536 & mask) != 0) {
            newPreferredAudioLocale = state.preferredAudioLocale;
        } else {
            newPreferredAudioLocale = preferredAudioLocale;
        }
        String newSelectedAudioLocale;
        if ((131072 & mask) != 0) {
            newSelectedAudioLocale = state.selectedAudioLocale;
        } else {
            newSelectedAudioLocale = selectedAudioLocale;
        }
        List newAudioTrackItems;
        if ((262144 & mask) != 0) {
            newAudioTrackItems = state.audioTrackItems;
        } else {
            newAudioTrackItems = audioTrackItems;
        }
        List audioTracks;
        if ((524288 & mask) != 0) {
            audioTracks = state.audioTracks;
        } else {
            audioTracks = null;
        }
        List newAdsSeenByUser;
        if ((1048576 & mask) != 0) {
            newAdsSeenByUser = state.adsSeenByUser;
        } else {
            newAdsSeenByUser = adsSeenByUser;
        }
        int newSeekDirection = (2097152 & mask) != 0 ? state.seekDirection : seekDirection;
        // Throws NullPointerException when state is null, even if no bit made the code read from
        // it. The checks that follow name the failing field as the constructor's checks do.
        state.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(theme, "theme");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newLocaleCode, "localeCode");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newActiveProfileId, "activeProfileId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newPreferredSubtitleLocale, "preferredSubtitleLocale");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newSelectedSubtitleLocale, "selectedSubtitleLocale");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newBcSubtitleSources, "bcSubtitleSources");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newSubtitleTrackItems, "subtitleTrackItems");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newNextEpisodeTitle, "nextEpisodeTitle");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newAdsCuePoints, "adsCuePoints");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newPreferredAudioLocale, "preferredAudioLocale");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newSelectedAudioLocale, "selectedAudioLocale");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newAudioTrackItems, "audioTrackItems");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audioTracks, "audioTracks");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newAdsSeenByUser, "adsSeenByUser");
        return new PlayerViewState(theme, newMedia, isError, hasNextEpisode, newLocaleCode, newIsSubtitlesEnabled, newActiveProfileId, newPreferredSubtitleLocale, newSelectedSubtitleLocale, newBcSubtitleSources, newSubtitleTrackItems, newSkipIntroTargetMill, newSkipIntroTimeout, newNextEpisodeTitle, newBingeWatchingRange, newAdsCuePoints, newPreferredAudioLocale, newSelectedAudioLocale, newAudioTrackItems, audioTracks, newAdsSeenByUser, newSeekDirection);
    }

    /**
     * Compares every field. Reference fields go through Intrinsics.areEqual, which treats two
     * nulls as equal and otherwise calls equals, so lists match by content and order.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlayerViewState)) return false;
        PlayerViewState other = (PlayerViewState) o;
        Object otherTheme = other.theme;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.theme, otherTheme)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(media, other.media)) return false;
        if (isError != other.isError) return false;
        if (hasNextEpisode != other.hasNextEpisode) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(localeCode, other.localeCode)) return false;
        if (isSubtitlesEnabled != other.isSubtitlesEnabled) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(activeProfileId, other.activeProfileId)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(preferredSubtitleLocale, other.preferredSubtitleLocale)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(selectedSubtitleLocale, other.selectedSubtitleLocale)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(bcSubtitleSources, other.bcSubtitleSources)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(subtitleTrackItems, other.subtitleTrackItems)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(skipIntroTargetMill, other.skipIntroTargetMill)) return false;
        if (skipIntroTimeout != other.skipIntroTimeout) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(nextEpisodeTitle, other.nextEpisodeTitle)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.bingeWatchingRange, other.bingeWatchingRange)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(adsCuePoints, other.adsCuePoints)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(preferredAudioLocale, other.preferredAudioLocale)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(selectedAudioLocale, other.selectedAudioLocale)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(audioTrackItems, other.audioTrackItems)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(audioTracks, other.audioTracks)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(adsSeenByUser, other.adsSeenByUser)) return false;
        return seekDirection == other.seekDirection;
    }

    /**
     * Combines the fields in declaration order into a running hash multiplied by 31. Booleans add
     * 1 or 0; media, skipIntroTargetMill and bingeWatchingRange add 0 when null; and the long
     * timeout is folded by XOR of its halves. The other references go through
     * PlayerViewStateKt.hashStep with the running value. theme is dereferenced directly because
     * the constructor never stores a null theme.
     */
    @Override
    public final int hashCode() {
        int hash = this.theme.hashCode() * 31;
        Media media = this.media;
        int h1 = (hash + (media == null ? 0 : media.hashCode())) * 31;
        int isErrorBit = isError ? 1 : 0;
        int h2 = (h1 + (isErrorBit != 0 ? 1 : isErrorBit)) * 31;
        int hasNextBit = hasNextEpisode ? 1 : 0;
        int h3 = (h2 + (hasNextBit != 0 ? 1 : hasNextBit)) * 31;
        int h4 = PlayerViewStateKt.hashStep(localeCode, h3, 31);
        int subtitlesBit = isSubtitlesEnabled ? 1 : 0;
        int h5 = (h4 + (subtitlesBit == 0 ? subtitlesBit : 1)) * 31;
        int h6 = PlayerViewStateKt.hashStep(activeProfileId, h5, 31);
        int h7 = PlayerViewStateKt.hashStep(preferredSubtitleLocale, h6, 31);
        int h8 = PlayerViewStateKt.hashStep(selectedSubtitleLocale, h7, 31);
        int h9 = PlayerViewStateKt.hashStep(bcSubtitleSources, h8, 31);
        int h10 = PlayerViewStateKt.hashStep(subtitleTrackItems, h9, 31);
        Long skipIntroTargetMill = this.skipIntroTargetMill;
        int h11 = (h10 + (skipIntroTargetMill == null ? 0 : skipIntroTargetMill.hashCode())) * 31;
        long skipIntroTimeout = this.skipIntroTimeout;
        int h12 = PlayerViewStateKt.hashStep(nextEpisodeTitle, (h11 + (int) (skipIntroTimeout ^ skipIntroTimeout >>> 32)) * 31, 31);
        kotlin.ranges.IntRange bingeWatchingRange = this.bingeWatchingRange;
        int h13 = (h12 + (bingeWatchingRange != null ? bingeWatchingRange.hashCode() : 0)) * 31;
        int h14 = PlayerViewStateKt.hashStep(adsCuePoints, h13, 31);
        int h15 = PlayerViewStateKt.hashStep(preferredAudioLocale, h14, 31);
        int h16 = PlayerViewStateKt.hashStep(selectedAudioLocale, h15, 31);
        int h17 = PlayerViewStateKt.hashStep(audioTrackItems, h16, 31);
        int h18 = PlayerViewStateKt.hashStep(audioTracks, h17, 31);
        return PlayerViewStateKt.hashStep(adsSeenByUser, h18, 31) + seekDirection;
    }

    /**
     * Lists every field by name; seekDirection and the closing parenthesis are appended through
     * PlayerViewStateKt.concat.
     */
    @Override
    public final String toString() {
        return PlayerViewStateKt.concat(new StringBuilder("PlayerViewState(theme=").append(theme).append(", media=").append(media).append(", isError=").append(isError).append(", hasNextEpisode=").append(hasNextEpisode).append(", localeCode=").append(localeCode).append(", isSubtitlesEnabled=").append(isSubtitlesEnabled).append(", activeProfileId=").append(activeProfileId).append(", preferredSubtitleLocale=").append(preferredSubtitleLocale).append(", selectedSubtitleLocale=").append(selectedSubtitleLocale).append(", bcSubtitleSources=").append(bcSubtitleSources).append(", subtitleTrackItems=").append(subtitleTrackItems).append(", skipIntroTargetMill=").append(skipIntroTargetMill).append(", skipIntroTimeout=").append(skipIntroTimeout).append(", nextEpisodeTitle=").append(nextEpisodeTitle).append(", bingeWatchingRange=").append(bingeWatchingRange).append(", adsCuePoints=").append(adsCuePoints).append(", preferredAudioLocale=").append(preferredAudioLocale).append(", selectedAudioLocale=").append(selectedAudioLocale).append(", audioTrackItems=").append(audioTrackItems).append(", audioTracks=").append(audioTracks).append(", adsSeenByUser=").append(adsSeenByUser).append(", seekDirection="), seekDirection, ")");
    }

    /**
     * A set mask bit gives a field its default: an empty map for theme, empty strings for the
     * locale, profile and title fields, and empty lists for the other lists. Subtitle track items
     * default to a list holding only TrackDefaults.OFF_TRACK, and skipIntroTimeout to 6000, with
     * false or null elsewhere. On a clear bit, a field with an argument takes it and
     * skipIntroTimeout takes 0. Any other field becomes null, which the main constructor rejects
     * for non-nullable fields. hasNextEpisode, skipIntroTargetMill, bingeWatchingRange and
     * seekDirection are always false, null, null and 0.
     */
    public PlayerViewState(Object theme, Media media, boolean isError, boolean isSubtitlesEnabled, String preferredSubtitleLocale, String selectedSubtitleLocale, String preferredAudioLocale, String selectedAudioLocale, int mask) {
        this((mask & 1) != 0 ? java.util.Collections.emptyMap() : theme, (mask & 2) != 0 ? null : media, (mask & 4) != 0 ? false : isError, false, (mask & 16) != 0 ? "" : null, (mask & 32) != 0 ? false : isSubtitlesEnabled, (mask & 64) != 0 ? "" : null, (mask & 128) != 0 ? "" : preferredSubtitleLocale, (mask & 256) != 0 ? "" : selectedSubtitleLocale, (mask & 512) != 0 ? kotlin.collections.CollectionsKt.emptyList() : null, (mask & 1024) != 0 ? kotlin.collections.CollectionsKt.listOf(TrackDefaults.OFF_TRACK) : null, null, (mask & 4096) != 0 ? 6000L : 0L, (mask & 8192) != 0 ? "" : null, null, (32768 & mask) != 0 ? kotlin.collections.CollectionsKt.emptyList() : null, (65536 & mask) != 0 ? "" : preferredAudioLocale, (131072 & mask) != 0 ? "" : selectedAudioLocale, (262144 & mask) != 0 ? kotlin.collections.CollectionsKt.emptyList() : null, (524288 & mask) != 0 ? kotlin.collections.CollectionsKt.emptyList() : null, (1048576 & mask) != 0 ? kotlin.collections.CollectionsKt.emptyList() : null, 0);
    }
}
