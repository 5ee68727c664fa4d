/*
 * Supplies a RecentSearchDao for injection: get() takes a LocalDatabase from the stored provider
 * and passes it through the static helper to LocalModule.Companion.providesRecentSearchDao, the
 * same database type the AssetDao factory takes.
 */
package tv.accedo.elevate.data.local.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.accedo.elevate.data.local.LocalDatabase;
import tv.accedo.elevate.data.local.dao.RecentSearchDao;

import dagger.internal.Preconditions;

public final class LocalModule_Companion_ProvidesRecentSearchDaoFactory implements Factory {
  private final Provider dbProvider;

  public LocalModule_Companion_ProvidesRecentSearchDaoFactory(Provider dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public RecentSearchDao get() {
    return providesRecentSearchDao((LocalDatabase) dbProvider.get());
  }

  public static LocalModule_Companion_ProvidesRecentSearchDaoFactory create(Provider dbProvider) {
    return new LocalModule_Companion_ProvidesRecentSearchDaoFactory(dbProvider);
  }

  public static RecentSearchDao providesRecentSearchDao(LocalDatabase db) {
    RecentSearchDao dao = LocalModule.Companion.providesRecentSearchDao(db);
    // A null DAO triggers NullPointerException here.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
