/*
 * Lookup table from Directionality ordinals to switch case numbers: LTR maps to 1, RTL to 2, and
 * any other constant to 0.
 */
package app.i18n;

import tv.accedo.elevate.core.i18n.model.Directionality;

public abstract class DirectionalityMapping {
    public static final int[] $SwitchMap$tv$accedo$elevate$core$i18n$model$Directionality;

    static {
        int[] ordinals = new int[Directionality.values().length];
        try {
            // Each constant gets its own try, so one missing at runtime leaves its slot 0 instead
            // of failing class initialisation.
            ordinals[Directionality.LTR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
        try {
            ordinals[Directionality.RTL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
        $SwitchMap$tv$accedo$elevate$core$i18n$model$Directionality = ordinals;
    }
}
