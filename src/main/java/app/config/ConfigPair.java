/*
 * Immutable holder that keeps one primary and one secondary config object together so both travel
 * as one value.
 */
package app.config;

import configmodel.PrimaryConfig;
import configmodel.SecondaryConfig;

public final class ConfigPair {

    public final PrimaryConfig primary;

    public final SecondaryConfig secondary;

    public ConfigPair(
            PrimaryConfig primary,
            SecondaryConfig secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
