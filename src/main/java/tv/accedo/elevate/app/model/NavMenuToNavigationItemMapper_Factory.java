/*
 * Supplies NavMenuToNavigationItemMapper objects to Dagger. create() returns one shared factory
 * that sits in a nested holder class, and get() and newInstance() each build a new mapper on every
 * call.
 */
package tv.accedo.elevate.app.model;

import dagger.internal.Factory;

public final class NavMenuToNavigationItemMapper_Factory implements Factory {
  @Override
  public NavMenuToNavigationItemMapper get() {
    return newInstance();
  }

  public static NavMenuToNavigationItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavMenuToNavigationItemMapper newInstance() {
    return new NavMenuToNavigationItemMapper();
  }

  public static final class InstanceHolder {
    private static final NavMenuToNavigationItemMapper_Factory INSTANCE = new NavMenuToNavigationItemMapper_Factory();

    private InstanceHolder() {
    }
  }
}
