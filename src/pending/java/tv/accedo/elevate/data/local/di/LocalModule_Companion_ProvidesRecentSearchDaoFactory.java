package tv.accedo.elevate.data.local.di;

import db.b_2;

import pc.a;

import tv.accedo.elevate.data.local.LocalDatabase;
import tv.accedo.elevate.data.local.dao.RecentSearchDao;

import uc.f_2;

/**
 * Builds RecentSearchDao from LocalDatabase, the same database AssetDao comes from. dbProvider
 * must return a LocalDatabase, or get() throws ClassCastException.
 */
public final class LocalModule_Companion_ProvidesRecentSearchDaoFactory implements b_2 {
  private final a dbProvider;

  public LocalModule_Companion_ProvidesRecentSearchDaoFactory(
      a dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public RecentSearchDao get() {
    return providesRecentSearchDao((LocalDatabase) dbProvider.get());
  }

  public static LocalModule_Companion_ProvidesRecentSearchDaoFactory create(
      a dbProvider) {
    return new LocalModule_Companion_ProvidesRecentSearchDaoFactory(dbProvider);
  }

  public static RecentSearchDao providesRecentSearchDao(LocalDatabase db) {
    RecentSearchDao dao = LocalModule.Companion.providesRecentSearchDao(db);
    f_2.Z0(dao);
    return dao;
  }
}
