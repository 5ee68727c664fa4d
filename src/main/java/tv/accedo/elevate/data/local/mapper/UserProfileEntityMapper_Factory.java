/*
 * Creates UserProfileEntityMapper instances for injection; create() always returns the same stored
 * factory, and each get() call constructs a separate mapper through newInstance().
 */
package tv.accedo.elevate.data.local.mapper;

import dagger.internal.Factory;

public final class UserProfileEntityMapper_Factory implements Factory {
  @Override
  public UserProfileEntityMapper get() {
    return newInstance();
  }

  public static UserProfileEntityMapper_Factory create() {
    return InstanceHolder.instance();
  }

  public static UserProfileEntityMapper newInstance() {
    return new UserProfileEntityMapper();
  }

  public static final class InstanceHolder {
    private static final UserProfileEntityMapper_Factory INSTANCE = new UserProfileEntityMapper_Factory();

    public static UserProfileEntityMapper_Factory instance() {
      return INSTANCE;
    }

    /**
     * The private constructor keeps the holder from being instantiated; it only carries the static
     * INSTANCE.
     */
    private InstanceHolder() {}
  }
}
