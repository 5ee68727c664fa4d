/*
 * Supplies a SubscriptionStatusDao for injection by taking a SubscriptionPurchasesDatabase from
 * the stored provider and passing it through the static helper to
 * LocalModule.Companion.provideSubscriptionStatusDao.
 */
package tv.accedo.elevate.data.local.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.accedo.elevate.data.local.dao.SubscriptionPurchasesDatabase;
import tv.accedo.elevate.data.local.dao.SubscriptionStatusDao;

import dagger.internal.Preconditions;

public final class LocalModule_Companion_ProvideSubscriptionStatusDaoFactory implements Factory {
  private final Provider dbProvider;

  public LocalModule_Companion_ProvideSubscriptionStatusDaoFactory(Provider dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public SubscriptionStatusDao get() {
    // The provider is raw, so this cast is where a wrongly typed binding would surface, as
    // ClassCastException.
    return provideSubscriptionStatusDao((SubscriptionPurchasesDatabase) dbProvider.get());
  }

  public static LocalModule_Companion_ProvideSubscriptionStatusDaoFactory create(Provider dbProvider) {
    return new LocalModule_Companion_ProvideSubscriptionStatusDaoFactory(dbProvider);
  }

  public static SubscriptionStatusDao provideSubscriptionStatusDao(SubscriptionPurchasesDatabase db) {
    SubscriptionStatusDao dao = LocalModule.Companion.provideSubscriptionStatusDao(db);
    // Rejects a null DAO with NullPointerException before it can be handed out.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
