package tv.accedo.elevate.data.local.di;

import db.b_2;

import pc.a;

import tv.accedo.elevate.data.local.dao.SubscriptionPurchasesDatabase;
import tv.accedo.elevate.data.local.dao.SubscriptionStatusDao;

import uc.f_2;

/**
 * Builds SubscriptionStatusDao without creating a database. The DAO comes from whatever database
 * dbProvider returns at the time of get().
 */
public final class LocalModule_Companion_ProvideSubscriptionStatusDaoFactory implements b_2 {
  private final a dbProvider;

  public LocalModule_Companion_ProvideSubscriptionStatusDaoFactory(
      a dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public SubscriptionStatusDao get() {
    return provideSubscriptionStatusDao((SubscriptionPurchasesDatabase) dbProvider.get());
  }

  public static LocalModule_Companion_ProvideSubscriptionStatusDaoFactory create(
      a dbProvider) {
    return new LocalModule_Companion_ProvideSubscriptionStatusDaoFactory(dbProvider);
  }

  public static SubscriptionStatusDao provideSubscriptionStatusDao(SubscriptionPurchasesDatabase db) {
    SubscriptionStatusDao dao = LocalModule.Companion.provideSubscriptionStatusDao(db);
    f_2.Z0(dao);
    return dao;
  }
}
