/*
 * Supplies a UserDao for injection: get() obtains a UserProfilesDatabase from the stored provider
 * and passes it to the static helper, which calls LocalModule.Companion.provideUserDao and rejects
 * a null result.
 */
package tv.accedo.elevate.data.local.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.accedo.elevate.data.local.dao.UserDao;
import tv.accedo.elevate.data.local.dao.UserProfilesDatabase;

import dagger.internal.Preconditions;

public final class LocalModule_Companion_ProvideUserDaoFactory implements Factory {
  private final Provider dbProvider;

  public LocalModule_Companion_ProvideUserDaoFactory(Provider dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public UserDao get() {
    return provideUserDao((UserProfilesDatabase) dbProvider.get());
  }

  public static LocalModule_Companion_ProvideUserDaoFactory create(Provider dbProvider) {
    return new LocalModule_Companion_ProvideUserDaoFactory(dbProvider);
  }

  /**
   * Callers that already hold a database can call this directly and skip the provider.
   */
  public static UserDao provideUserDao(UserProfilesDatabase db) {
    UserDao dao = LocalModule.Companion.provideUserDao(db);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
