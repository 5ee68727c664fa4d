/*
 * Lookup table indexed by VideoContentType ordinal. It gives 1 to 5 for MiniSeries, Series, Show,
 * TvShow and SoapOpera, and 0 for every other constant. A switch over a VideoContentType reads
 * table[value.ordinal()] and branches on that small number.
 */
package app.showdetail;

import tv.accedo.elevate.domain.model.VideoContentType;

public abstract class VideoContentTypeMapping {

    public static final int[] $SwitchMap$tv$accedo$elevate$domain$model$VideoContentType;

    static {
        // Is sized from the enum as loaded at runtime, so every ordinal has a slot and unlisted
        // constants read 0.
        int[] mapping = new int[VideoContentType.values().length];
        // A constant missing at runtime is left unmapped.
        try {
            mapping[VideoContentType.MiniSeries.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VideoContentType.Series.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VideoContentType.Show.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VideoContentType.TvShow.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VideoContentType.SoapOpera.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$tv$accedo$elevate$domain$model$VideoContentType = mapping;
    }
}
