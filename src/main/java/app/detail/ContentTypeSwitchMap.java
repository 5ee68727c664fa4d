/*
 * Maps VideoContentType ordinals to branch numbers at class load: Show is 1, SoapOpera 2, all
 * others 0.
 */
package app.detail;

import tv.accedo.elevate.domain.model.VideoContentType;

public abstract class ContentTypeSwitchMap {
    public static final int[] $SwitchMap$tv$accedo$elevate$domain$model$VideoContentType;

    static {
        int[] map = new int[VideoContentType.values().length];
        // A NoSuchFieldError for an absent constant is swallowed, leaving its slot 0.
        try {
            map[VideoContentType.Show.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[VideoContentType.SoapOpera.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$tv$accedo$elevate$domain$model$VideoContentType = map;
    }
}
