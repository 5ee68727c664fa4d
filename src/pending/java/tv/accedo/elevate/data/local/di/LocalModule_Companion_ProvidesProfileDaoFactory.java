package tv.accedo.elevate.data.local.di;

import db.b_2;

import pc.a;

import tv.accedo.elevate.data.local.dao.ProfileDao;
import tv.accedo.elevate.data.local.dao.UserProfilesDatabase;

import uc.f_2;

/**
 * Builds ProfileDao from UserProfilesDatabase. Its names use the "provides" prefix, unlike most
 * factories here, and callers depend on that exact spelling.
 */
public final class LocalModule_Companion_ProvidesProfileDaoFactory implements b_2 {
  private final a dbProvider;

  public LocalModule_Companion_ProvidesProfileDaoFactory(a dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ProfileDao get() {
    return providesProfileDao((UserProfilesDatabase) dbProvider.get());
  }

  public static LocalModule_Companion_ProvidesProfileDaoFactory create(
      a dbProvider) {
    return new LocalModule_Companion_ProvidesProfileDaoFactory(dbProvider);
  }

  public static ProfileDao providesProfileDao(UserProfilesDatabase db) {
    ProfileDao dao = LocalModule.Companion.providesProfileDao(db);
    f_2.Z0(dao);
    return dao;
  }
}
