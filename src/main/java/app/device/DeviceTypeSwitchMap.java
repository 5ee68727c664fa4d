/*
 * Builds an int array indexed by DeviceType ordinal, in which Tv holds 1 and every other constant
 * holds 0.
 */
package app.device;

import tv.accedo.elevate.domain.model.device.DeviceType;

/**
 * Maps DeviceType ordinals to switch case indices.
 */
public abstract class DeviceTypeSwitchMap {
    public static final int[] $SwitchMap$tv$accedo$elevate$domain$model$device$DeviceType;

    static {
        int[] iArr = new int[DeviceType.values().length];
        // If the Tv constant is absent at run time, the NoSuchFieldError is swallowed and every
        // entry stays 0.
        try {
            iArr[DeviceType.Tv.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$tv$accedo$elevate$domain$model$device$DeviceType = iArr;
    }
}
