/*
 * Builds a table once at class load, indexed by ProfileType ordinal: 1 for Adult, 2 for Kid, and 0
 * for any other constant, so switch statements can branch on it.
 */
package app.navigation3;

import tv.accedo.elevate.domain.model.account.ProfileType;

/**
 * Switch indices for {@link ProfileType} constants.
 */
public abstract class ProfileTypeMapping {
    public static final int[] $SwitchMap$tv$accedo$elevate$domain$model$account$ProfileType;

    static {
        int[] mapping = new int[ProfileType.values().length];
        // Each assignment is guarded, so a constant missing at run time leaves its slot at 0
        // instead of failing class initialization.
        try {
            mapping[ProfileType.Adult.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ProfileType.Kid.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$tv$accedo$elevate$domain$model$account$ProfileType = mapping;
    }
}
