/*
 * Supplies a OneTimeProductPurchaseStatusDao for injection: get() fetches a
 * OneTimePurchasesDatabase from the stored provider, casts it, and passes it to the static helper,
 * which delegates to LocalModule.Companion and checks the result. The database provider is read on
 * each get() call, and this class keeps no DAO of its own.
 */
package tv.accedo.elevate.data.local.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.accedo.elevate.data.local.dao.OneTimeProductPurchaseStatusDao;
import tv.accedo.elevate.data.local.dao.OneTimePurchasesDatabase;

import dagger.internal.Preconditions;

public final class LocalModule_Companion_ProvideOneTimeProductPurchaseStatusDaoFactory implements Factory {
  private final Provider dbProvider;

  public LocalModule_Companion_ProvideOneTimeProductPurchaseStatusDaoFactory(Provider dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public OneTimeProductPurchaseStatusDao get() {
    return provideOneTimeProductPurchaseStatusDao((OneTimePurchasesDatabase) dbProvider.get());
  }

  public static LocalModule_Companion_ProvideOneTimeProductPurchaseStatusDaoFactory create(Provider dbProvider) {
    return new LocalModule_Companion_ProvideOneTimeProductPurchaseStatusDaoFactory(dbProvider);
  }

  public static OneTimeProductPurchaseStatusDao provideOneTimeProductPurchaseStatusDao(
      OneTimePurchasesDatabase db) {
    OneTimeProductPurchaseStatusDao dao = LocalModule.Companion.provideOneTimeProductPurchaseStatusDao(db);
    // Throws NullPointerException if the module method returned null.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
