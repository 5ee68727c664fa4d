/*
 * Supplies an AssetDao for injection: get() asks the stored provider for a LocalDatabase and
 * passes it to the static helper, which delegates to LocalModule.Companion.provideLocalAssetDao.
 * Callers that already hold a database can use the helper directly.
 */
package tv.accedo.elevate.data.local.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.accedo.elevate.data.local.LocalDatabase;
import tv.accedo.elevate.data.local.dao.AssetDao;

import dagger.internal.Preconditions;

public final class LocalModule_Companion_ProvideLocalAssetDaoFactory implements Factory {
  private final Provider dbProvider;

  public LocalModule_Companion_ProvideLocalAssetDaoFactory(Provider dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public AssetDao get() {
    // The provider is raw, so a value that is not a LocalDatabase fails at this cast with
    // ClassCastException.
    return provideLocalAssetDao((LocalDatabase) dbProvider.get());
  }

  public static LocalModule_Companion_ProvideLocalAssetDaoFactory create(Provider dbProvider) {
    return new LocalModule_Companion_ProvideLocalAssetDaoFactory(dbProvider);
  }

  public static AssetDao provideLocalAssetDao(LocalDatabase db) {
    AssetDao dao = LocalModule.Companion.provideLocalAssetDao(db);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
