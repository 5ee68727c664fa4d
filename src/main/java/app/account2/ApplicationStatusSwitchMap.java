/*
 * Builds a lookup table, indexed by SDK status ordinal, that gives MAINTENANCE, ACTIVE and UNKNOWN
 * the case numbers 1, 2 and 3.
 */
package app.account2;

import tv.accedo.one.sdk.model.ApplicationStatus;

public abstract class ApplicationStatusSwitchMap {
    public static final int[] $SwitchMap$tv$accedo$one$sdk$model$ApplicationStatus$Status;

    static {
        int[] map = new int[ApplicationStatus.Status.values().length];
        // Each assignment has its own try, so a constant missing from the SDK at runtime leaves
        // its slot at 0 and does not stop the others.
        try {
            map[ApplicationStatus.Status.MAINTENANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApplicationStatus.Status.ACTIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApplicationStatus.Status.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$tv$accedo$one$sdk$model$ApplicationStatus$Status = map;
    }
}
