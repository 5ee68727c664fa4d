package tv.accedo.elevate.app.model;

import db.b_2;

public final class RouteMapToSubNavigationItemMapper_Factory implements b_2 {
  @Override
  public RouteMapToSubNavigationItemMapper get() {
    return newInstance();
  }

  /**
   * Returns the one shared factory, created lazily the first time InstanceHolder is loaded.
   */
  public static RouteMapToSubNavigationItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RouteMapToSubNavigationItemMapper newInstance() {
    // A new mapper is built on every call.
    return new RouteMapToSubNavigationItemMapper();
  }

  public static final class InstanceHolder {
    private static final RouteMapToSubNavigationItemMapper_Factory INSTANCE = new RouteMapToSubNavigationItemMapper_Factory();

    private InstanceHolder() {
    }
  }
}
