/*
 * Immutable value holder that pairs a media item with a viewing profile and analytics data, with
 * equals, hashCode and toString built over all three fields. Media and analytics data must be
 * non-null, while the profile may be null.
 */
package app.cast2;

import kotlin.jvm.internal.Intrinsics;

import tv.accedo.elevate.domain.model.Media;
import tv.accedo.elevate.domain.model.account.Profile;
import tv.accedo.elevate.domain.model.cms.AnalyticsMetadata;

public final class CastMediaMetadata {
    public final AnalyticsMetadata analyticsMetadata;
    public final Media media;
    public final Profile profile;

    public CastMediaMetadata(Media media, Profile profile, AnalyticsMetadata analyticsMetadata) {
        Intrinsics.checkNotNullParameter(media, "media");
        Intrinsics.checkNotNullParameter(analyticsMetadata, "analyticsMetadata");
        this.media = media;
        this.profile = profile;
        this.analyticsMetadata = analyticsMetadata;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CastMediaMetadata)) {
            return false;
        }
        CastMediaMetadata castMediaMetadata = (CastMediaMetadata) other;
        // Kotlin's areEqual is null-safe, so two instances whose profiles are both null compare
        // equal when the other two fields match.
        if (!Intrinsics.areEqual(this.media, castMediaMetadata.media) || !Intrinsics.areEqual(this.profile, castMediaMetadata.profile) || !Intrinsics.areEqual(this.analyticsMetadata, castMediaMetadata.analyticsMetadata)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (media*31 + profile)*31 + analytics, with a null profile counting
        // as 0. For example, hashes 1, null and 2 give (31 + 0)*31 + 2 = 963.
        int iHashCode = this.media.hashCode() * 31;
        Profile profile = this.profile;
        return this.analyticsMetadata.hashCode() + ((iHashCode + (profile == null ? 0 : profile.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "CastMediaMetadata(media=" + this.media + ", profile=" + this.profile + ", analyticsMetadata=" + this.analyticsMetadata + ")";
    }
}
