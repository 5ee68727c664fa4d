package tv.accedo.elevate.data.local.di;

import db.b_2;

import pc.a;

import tv.accedo.elevate.data.local.dao.OneTimeProductPurchaseStatusDao;
import tv.accedo.elevate.data.local.dao.OneTimePurchasesDatabase;

import uc.f_2;

public final class LocalModule_Companion_ProvideOneTimeProductPurchaseStatusDaoFactory implements b_2 {
  private final a dbProvider;

  public LocalModule_Companion_ProvideOneTimeProductPurchaseStatusDaoFactory(
      a dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public OneTimeProductPurchaseStatusDao get() {
    // dbProvider must yield a OneTimePurchasesDatabase. Any other object throws ClassCastException
    // here, at get(), not when the factory is created.
    return provideOneTimeProductPurchaseStatusDao((OneTimePurchasesDatabase) dbProvider.get());
  }

  public static LocalModule_Companion_ProvideOneTimeProductPurchaseStatusDaoFactory create(
      a dbProvider) {
    return new LocalModule_Companion_ProvideOneTimeProductPurchaseStatusDaoFactory(dbProvider);
  }

  public static OneTimeProductPurchaseStatusDao provideOneTimeProductPurchaseStatusDao(
      OneTimePurchasesDatabase db) {
    // Every factory in this package passes its result through f_2.Z0 before returning it.
    OneTimeProductPurchaseStatusDao dao = LocalModule.Companion.provideOneTimeProductPurchaseStatusDao(db);
    f_2.Z0(dao);
    return dao;
  }
}
