package tv.accedo.elevate.data.local.di;

import db.b_2;

import pc.a;

import tv.accedo.elevate.data.local.LocalDatabase;
import tv.accedo.elevate.data.local.dao.AssetDao;

import uc.f_2;

/**
 * Builds AssetDao from the LocalDatabase supplied by dbProvider. Nothing is cached here, so each
 * get() asks the provider and LocalModule again.
 */
public final class LocalModule_Companion_ProvideLocalAssetDaoFactory implements b_2 {
  private final a dbProvider;

  public LocalModule_Companion_ProvideLocalAssetDaoFactory(a dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public AssetDao get() {
    return provideLocalAssetDao((LocalDatabase) dbProvider.get());
  }

  public static LocalModule_Companion_ProvideLocalAssetDaoFactory create(
      a dbProvider) {
    return new LocalModule_Companion_ProvideLocalAssetDaoFactory(dbProvider);
  }

  public static AssetDao provideLocalAssetDao(LocalDatabase db) {
    AssetDao dao = LocalModule.Companion.provideLocalAssetDao(db);
    f_2.Z0(dao);
    return dao;
  }
}
