/*
 * Supplies a ProfileDao for injection: get() fetches a UserProfilesDatabase from the stored
 * provider, casts it and passes it to the static helper, which delegates to
 * LocalModule.Companion.providesProfileDao.
 */
package tv.accedo.elevate.data.local.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.accedo.elevate.data.local.dao.ProfileDao;
import tv.accedo.elevate.data.local.dao.UserProfilesDatabase;

import dagger.internal.Preconditions;

public final class LocalModule_Companion_ProvidesProfileDaoFactory implements Factory {
  private final Provider dbProvider;

  public LocalModule_Companion_ProvidesProfileDaoFactory(Provider dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ProfileDao get() {
    return providesProfileDao((UserProfilesDatabase) dbProvider.get());
  }

  public static LocalModule_Companion_ProvidesProfileDaoFactory create(Provider dbProvider) {
    return new LocalModule_Companion_ProvidesProfileDaoFactory(dbProvider);
  }

  public static ProfileDao providesProfileDao(UserProfilesDatabase db) {
    ProfileDao dao = LocalModule.Companion.providesProfileDao(db);
    // Throws NullPointerException when the module method returns null, so injection never receives
    // a null DAO.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
