/*
 * Maps each ProfileType ordinal to the case number used by the profile switch in
 * LoadCyneRenAction: Adult to 1, Kid to 2 and any other constant to 0.
 */
package cyneren.ui;

import tv.accedo.elevate.domain.model.account.ProfileType;

public abstract class ProfileTypeMapping {
    public static final int[] PROFILE_TYPE;

    static {
        int[] mapping = new int[ProfileType.values().length];
        // If a constant is absent at run time, the NoSuchFieldError is swallowed and its slot
        // stays 0.
        try {
            mapping[ProfileType.Adult.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ProfileType.Kid.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        PROFILE_TYPE = mapping;
    }
}
