package tv.accedo.elevate.data.local.di;

import db.b_2;

import pc.a;

import tv.accedo.elevate.data.local.dao.UserDao;
import tv.accedo.elevate.data.local.dao.UserProfilesDatabase;

import uc.f_2;

/**
 * Builds UserDao from UserProfilesDatabase, the same database type ProfileDao is built from. Each
 * get() resolves the database again.
 */
public final class LocalModule_Companion_ProvideUserDaoFactory implements b_2 {
  private final a dbProvider;

  public LocalModule_Companion_ProvideUserDaoFactory(a dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public UserDao get() {
    return provideUserDao((UserProfilesDatabase) dbProvider.get());
  }

  public static LocalModule_Companion_ProvideUserDaoFactory create(
      a dbProvider) {
    return new LocalModule_Companion_ProvideUserDaoFactory(dbProvider);
  }

  public static UserDao provideUserDao(UserProfilesDatabase db) {
    UserDao dao = LocalModule.Companion.provideUserDao(db);
    f_2.Z0(dao);
    return dao;
  }
}
