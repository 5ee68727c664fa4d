/*
 * Creates LocalAssetMapper instances for injection with no dependencies; create() returns one
 * shared factory, while get() builds a new mapper on every call.
 */
package tv.accedo.elevate.data.local.mapper;

import dagger.internal.Factory;

public final class LocalAssetMapper_Factory implements Factory {
  @Override
  public LocalAssetMapper get() {
    return newInstance();
  }

  public static LocalAssetMapper_Factory create() {
    return InstanceHolder.instance();
  }

  public static LocalAssetMapper newInstance() {
    return new LocalAssetMapper();
  }

  /**
   * INSTANCE is built only when this holder class is first used, which is the first instance()
   * call.
   */
  public static final class InstanceHolder {
    private static final LocalAssetMapper_Factory INSTANCE = new LocalAssetMapper_Factory();

    public static LocalAssetMapper_Factory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
