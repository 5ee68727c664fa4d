package app.ads.macros;

import java.util.Map;

import qc.j_2;

import rc.b0_2;
import rc.v_2;

import tv.accedo.elevate.domain.model.ContentMacrosForAds;
import tv.accedo.elevate.domain.model.MediaAsset;
import tv.accedo.elevate.domain.model.Program;

import uc.f_2;

/**
 * Ad macros describing the media asset being played.
 */
public final class ContentAdMacros {

    /**
     * May be null. toMap checks for that before any getter, and hashCode gives 0 for it.
     */
    public final MediaAsset mediaAsset;

    public ContentAdMacros(MediaAsset mediaAsset) {
        this.mediaAsset = mediaAsset;
    }

    // Maps each request parameter name to its macro name.
    public static Map getKeyMappings() {
        // Lists channel_name, although toMap supplies it only when the asset is a Program.
        return b0_2.T2(
            new j_2("content_id", "CONTENT_ID"),
            new j_2("content_episode", "CONTENT_EPISODE"),
            new j_2("content_title", "CONTENT_TITLE"),
            new j_2("content_series", "CONTENT_SERIES"),
            new j_2("content_season", "CONTENT_SEASON"),
            new j_2("content_genre", "CONTENT_GENRE"),
            new j_2("content_livestream", "CONTENT_LIVESTREAM"),
            new j_2("content_producer_name", "CONTENT_PRODUCER_NAME"),
            new j_2("content_categories", "CONTENT_CATEGORIES"),
            new j_2("content_keywords", "CONTENT_KEYWORDS"),
            new j_2("rating", "RATING"),
            new j_2("language", "LANGUAGE"),
            new j_2("network_name", "NETWORK_NAME"),
            new j_2("channel_name", "CHANNEL_NAME")
        );
    }

    // Programs take their values from their own macros; other assets have no channel name.
    public Map toMap() {
        MediaAsset asset = this.mediaAsset;
        // A null asset returns v_2.a and calls no getter at all.
        if (asset == null) {
            return v_2.a;
        } else if (asset instanceof Program) {
            // Program values come from getMacros(), not from getContentMacrosForAds(). Keys keep
            // the order of getKeyMappings.
            return b0_2.T2(
                new j_2("content_id", ((Program) asset).getMacros().getContentId()),
                new j_2("content_episode", ((Program) asset).getMacros().getContentEpisode()),
                new j_2("content_title", ((Program) asset).getMacros().getContentTitle()),
                new j_2("content_series", ((Program) asset).getMacros().getContentSeries()),
                new j_2("content_season", ((Program) asset).getMacros().getContentSeason()),
                new j_2("content_genre", ((Program) asset).getMacros().getContentGenre()),
                new j_2("content_livestream", ((Program) asset).getMacros().getContentLivestream()),
                new j_2("content_producer_name", ((Program) asset).getMacros().getContentProducerName()),
                new j_2("content_categories", ((Program) asset).getMacros().getContentCategories()),
                new j_2("content_keywords", ((Program) asset).getMacros().getContentKeywords()),
                new j_2("rating", ((Program) asset).getMacros().getRating()),
                new j_2("language", ((Program) asset).getMacros().getLanguage()),
                new j_2("network_name", ((Program) asset).getMacros().getNetworkName()),
                new j_2("channel_name", ((Program) asset).getMacros().getChannelName())
            );
        } else {
            // Same keys and order as the Program branch, with the last entry left out.
            ContentMacrosForAds m = asset.getContentMacrosForAds();
            return b0_2.T2(
                new j_2("content_id", m.getContentId()),
                new j_2("content_episode", m.getContentEpisode()),
                new j_2("content_title", m.getContentTitle()),
                new j_2("content_series", m.getContentSeries()),
                new j_2("content_season", m.getContentSeason()),
                new j_2("content_genre", m.getContentGenre()),
                new j_2("content_livestream", m.getContentLivestream()),
                new j_2("content_producer_name", m.getContentProducerName()),
                new j_2("content_categories", m.getContentCategories()),
                new j_2("content_keywords", m.getContentKeywords()),
                new j_2("rating", m.getRating()),
                new j_2("language", m.getLanguage()),
                new j_2("network_name", m.getNetworkName())
            );
        }
    }

    /**
     * Only the asset decides equality and the hash, so two wrappers around equal assets are
     * interchangeable.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ContentAdMacros)) return false;
        ContentAdMacros o = (ContentAdMacros) other;
        if (!f_2.L0(mediaAsset, o.mediaAsset)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return (mediaAsset == null ? 0 : mediaAsset.hashCode());
    }

    @Override
    public String toString() {
        return "ContentAdMacros(mediaAsset=" + mediaAsset + ")";
    }
}
