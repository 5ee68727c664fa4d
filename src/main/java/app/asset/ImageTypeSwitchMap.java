/*
 * Builds, once when the class loads, a table indexed by Image.Type ordinal: HeroBackdrop maps to
 * 1, Hero to 2, and every other type keeps 0.
 */
package app.asset;

import tv.accedo.elevate.domain.model.Image;

public abstract class ImageTypeSwitchMap {
    public static final int[] $SwitchMap$tv$accedo$elevate$domain$model$Image$Type;

    static {
        int[] mapping = new int[Image.Type.values().length];
        // Each assignment is guarded separately, so a missing enum constant leaves only its own
        // slot at 0.
        try {
            mapping[Image.Type.HeroBackdrop.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Image.Type.Hero.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$tv$accedo$elevate$domain$model$Image$Type = mapping;
    }
}
