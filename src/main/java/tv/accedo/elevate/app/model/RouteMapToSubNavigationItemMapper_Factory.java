/*
 * Lets Dagger build RouteMapToSubNavigationItemMapper objects. The single factory lives in
 * InstanceHolder, which the JVM initializes only when create() first touches it, while get() and
 * newInstance() return a fresh mapper each time.
 */
package tv.accedo.elevate.app.model;

import dagger.internal.Factory;

public final class RouteMapToSubNavigationItemMapper_Factory implements Factory {
  @Override
  public RouteMapToSubNavigationItemMapper get() {
    return newInstance();
  }

  public static RouteMapToSubNavigationItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RouteMapToSubNavigationItemMapper newInstance() {
    return new RouteMapToSubNavigationItemMapper();
  }

  public static final class InstanceHolder {
    private static final RouteMapToSubNavigationItemMapper_Factory INSTANCE = new RouteMapToSubNavigationItemMapper_Factory();

    private InstanceHolder() {
    }
  }
}
