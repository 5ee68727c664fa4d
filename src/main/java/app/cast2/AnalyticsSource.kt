package app.cast2

import tv.accedo.elevate.domain.model.MediaAsset
import tv.accedo.elevate.domain.model.account.Profile

/**
 * Builds the NPAW options for a media asset and viewer profile (either may be null);
 * AnalyticsDataMapper is the app's implementation.
 */
interface AnalyticsSource {
    fun buildMetadata(mediaAsset: MediaAsset?, profile: Profile?): ua.a
}
