/*
 * Lookup table from ProfileType ordinal to a switch label: Adult gives 1, Kid gives 2, and any
 * other constant gives 0. Each NoSuchFieldError is swallowed, so a missing constant leaves its
 * slot at 0 and the table still builds.
 */
package app.containers;

import tv.accedo.elevate.domain.model.account.ProfileType;

public abstract class ProfileTypeSwitchMap {
  public static final int[] $SwitchMap$tv$accedo$elevate$domain$model$account$ProfileType;

  static {
    int[] ordinals = new int[ProfileType.values().length];
    try {
      ordinals[ProfileType.Adult.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinals[ProfileType.Kid.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$tv$accedo$elevate$domain$model$account$ProfileType = ordinals;
  }
}
