/*
 * Creates RecentSearchEntityMapper instances for injection; the factory needs no inputs, so
 * create() hands back one shared factory, while get() and newInstance() construct a fresh mapper
 * each time.
 */
package tv.accedo.elevate.data.local.mapper;

import dagger.internal.Factory;

public final class RecentSearchEntityMapper_Factory implements Factory {
  @Override
  public RecentSearchEntityMapper get() {
    return newInstance();
  }

  public static RecentSearchEntityMapper_Factory create() {
    return InstanceHolder.instance();
  }

  public static RecentSearchEntityMapper newInstance() {
    return new RecentSearchEntityMapper();
  }

  /**
   * Holder-class initialization defers building INSTANCE until instance() is first called.
   */
  public static final class InstanceHolder {
    private static final RecentSearchEntityMapper_Factory INSTANCE = new RecentSearchEntityMapper_Factory();

    public static RecentSearchEntityMapper_Factory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
