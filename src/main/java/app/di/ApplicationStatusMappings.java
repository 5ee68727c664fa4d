/*
 * Builds, once at class load, a table from each ApplicationStatus ordinal to a fixed code from 1
 * to 5 that other code can switch on; ordinals with no entry stay 0.
 */
package app.di;

import tv.accedo.elevate.domain.model.cms.ApplicationStatus;

public abstract class ApplicationStatusMappings {
    public static final int[] applicationStatusMap;

    // Constants missing at runtime are skipped
    static {
        // Sized from the enum at runtime, so every ordinal is a valid index.
        int[] map = new int[ApplicationStatus.values().length];
        try {
            map[ApplicationStatus.NO_OP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApplicationStatus.MAINTENANCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApplicationStatus.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApplicationStatus.ACTIVE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApplicationStatus.OFFLINE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        applicationStatusMap = map;
    }
}
