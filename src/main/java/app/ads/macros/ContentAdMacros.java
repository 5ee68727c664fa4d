/*
 * Turns the asset being played into ad request parameters. toMap reads either a Program's own
 * macros or the asset's generic ContentMacrosForAds, and pairs each value with a parameter name.
 * getKeyMappings pairs the same parameter names with upper-case macro names, so a caller can join
 * the two maps on the parameter name to get from a macro name to its value. The only state is the
 * asset, and equality and hashing depend on that asset alone.
 */
package app.ads.macros;

import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import tv.accedo.elevate.domain.model.ContentMacrosForAds;
import tv.accedo.elevate.domain.model.MediaAsset;
import tv.accedo.elevate.domain.model.Program;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ad macros describing the media asset being played.
 */
public final class ContentAdMacros {

    /**
     * May be null; toMap, equals and hashCode all accept a null asset.
     */
    public final MediaAsset mediaAsset;

    public ContentAdMacros(MediaAsset mediaAsset) {
        this.mediaAsset = mediaAsset;
    }

    // Maps each request parameter name to its macro name.
    public static Map getKeyMappings() {
        // Has 14 entries that match the Program branch of toMap key for key; the other branch
        // emits 13 keys, which leaves CHANNEL_NAME with no value to pair with.
        return MapsKt.mapOf(
            new Pair("content_id", "CONTENT_ID"),
            new Pair("content_episode", "CONTENT_EPISODE"),
            new Pair("content_title", "CONTENT_TITLE"),
            new Pair("content_series", "CONTENT_SERIES"),
            new Pair("content_season", "CONTENT_SEASON"),
            new Pair("content_genre", "CONTENT_GENRE"),
            new Pair("content_livestream", "CONTENT_LIVESTREAM"),
            new Pair("content_producer_name", "CONTENT_PRODUCER_NAME"),
            new Pair("content_categories", "CONTENT_CATEGORIES"),
            new Pair("content_keywords", "CONTENT_KEYWORDS"),
            new Pair("rating", "RATING"),
            new Pair("language", "LANGUAGE"),
            new Pair("network_name", "NETWORK_NAME"),
            new Pair("channel_name", "CHANNEL_NAME")
        );
    }

    // Programs take their values from their own macros; other assets have no channel name.
    public Map toMap() {
        // Reading the field once into a local lets the instanceof check and the casts below act on
        // the same reference.
        MediaAsset asset = this.mediaAsset;
        // A null asset returns MapsKt.emptyMap() and calls no getter at all.
        if (asset == null) {
            return MapsKt.emptyMap();
        } else if (asset instanceof Program) {
            // Each entry calls getMacros() again instead of holding on to the result, so that
            // getter runs 14 times per call; each value goes into the map as the getter returns
            // it.
            return MapsKt.mapOf(
                new Pair("content_id", ((Program) asset).getMacros().getContentId()),
                new Pair("content_episode", ((Program) asset).getMacros().getContentEpisode()),
                new Pair("content_title", ((Program) asset).getMacros().getContentTitle()),
                new Pair("content_series", ((Program) asset).getMacros().getContentSeries()),
                new Pair("content_season", ((Program) asset).getMacros().getContentSeason()),
                new Pair("content_genre", ((Program) asset).getMacros().getContentGenre()),
                new Pair("content_livestream", ((Program) asset).getMacros().getContentLivestream()),
                new Pair("content_producer_name", ((Program) asset).getMacros().getContentProducerName()),
                new Pair("content_categories", ((Program) asset).getMacros().getContentCategories()),
                new Pair("content_keywords", ((Program) asset).getMacros().getContentKeywords()),
                new Pair("rating", ((Program) asset).getMacros().getRating()),
                new Pair("language", ((Program) asset).getMacros().getLanguage()),
                new Pair("network_name", ((Program) asset).getMacros().getNetworkName()),
                new Pair("channel_name", ((Program) asset).getMacros().getChannelName())
            );
        } else {
            // Unlike the Program branch, this branch fetches the macros object once and reuses it
            // for all 13 entries.
            ContentMacrosForAds m = asset.getContentMacrosForAds();
            return MapsKt.mapOf(
                new Pair("content_id", m.getContentId()),
                new Pair("content_episode", m.getContentEpisode()),
                new Pair("content_title", m.getContentTitle()),
                new Pair("content_series", m.getContentSeries()),
                new Pair("content_season", m.getContentSeason()),
                new Pair("content_genre", m.getContentGenre()),
                new Pair("content_livestream", m.getContentLivestream()),
                new Pair("content_producer_name", m.getContentProducerName()),
                new Pair("content_categories", m.getContentCategories()),
                new Pair("content_keywords", m.getContentKeywords()),
                new Pair("rating", m.getRating()),
                new Pair("language", m.getLanguage()),
                new Pair("network_name", m.getNetworkName())
            );
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ContentAdMacros)) return false;
        ContentAdMacros o = (ContentAdMacros) other;
        // Two instances are equal exactly when their assets are equal by the asset's own equals,
        // or when both assets are null, a case that Intrinsics.areEqual accepts.
        if (!Intrinsics.areEqual(mediaAsset, o.mediaAsset)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null asset hashes to 0, which agrees with equals, where two null assets compare equal.
        return (mediaAsset == null ? 0 : mediaAsset.hashCode());
    }

    @Override
    public String toString() {
        return "ContentAdMacros(mediaAsset=" + mediaAsset + ")";
    }
}
