package tv.accedo.elevate.data.local.di;

import android.content.Context;

import db.b_2;

import pc.a;

import tv.accedo.elevate.data.local.dao.SubscriptionPurchasesDatabase;

import uc.f_2;

/**
 * Supplies SubscriptionPurchasesDatabase, the type the SubscriptionStatusDao factory casts its
 * provider's value to. Changing this type breaks that cast at runtime.
 */
public final class LocalModule_Companion_ProvideSubscriptionPurchaseDatabaseFactory implements b_2 {
  private final a contextProvider;

  public LocalModule_Companion_ProvideSubscriptionPurchaseDatabaseFactory(
      a contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SubscriptionPurchasesDatabase get() {
    return provideSubscriptionPurchaseDatabase((Context) contextProvider.get());
  }

  public static LocalModule_Companion_ProvideSubscriptionPurchaseDatabaseFactory create(
      a contextProvider) {
    return new LocalModule_Companion_ProvideSubscriptionPurchaseDatabaseFactory(contextProvider);
  }

  public static SubscriptionPurchasesDatabase provideSubscriptionPurchaseDatabase(
      Context context) {
    SubscriptionPurchasesDatabase database = LocalModule.Companion.provideSubscriptionPurchaseDatabase(context);
    f_2.Z0(database);
    return database;
  }
}
