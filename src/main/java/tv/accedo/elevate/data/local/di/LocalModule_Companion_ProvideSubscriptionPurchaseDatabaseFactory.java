/*
 * Supplies a SubscriptionPurchasesDatabase for injection: get() reads a Context from the stored
 * provider, casts it, and routes it through the static helper to
 * LocalModule.Companion.provideSubscriptionPurchaseDatabase.
 */
package tv.accedo.elevate.data.local.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.accedo.elevate.data.local.dao.SubscriptionPurchasesDatabase;

import dagger.internal.Preconditions;

public final class LocalModule_Companion_ProvideSubscriptionPurchaseDatabaseFactory implements Factory {
  private final Provider contextProvider;

  public LocalModule_Companion_ProvideSubscriptionPurchaseDatabaseFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SubscriptionPurchasesDatabase get() {
    return provideSubscriptionPurchaseDatabase((Context) contextProvider.get());
  }

  /**
   * Only wraps the provider; nothing is read from it until get() is called, so creating the
   * factory opens no database.
   */
  public static LocalModule_Companion_ProvideSubscriptionPurchaseDatabaseFactory create(Provider contextProvider) {
    return new LocalModule_Companion_ProvideSubscriptionPurchaseDatabaseFactory(contextProvider);
  }

  public static SubscriptionPurchasesDatabase provideSubscriptionPurchaseDatabase(
      Context context) {
    SubscriptionPurchasesDatabase database = LocalModule.Companion.provideSubscriptionPurchaseDatabase(context);
    // A null result throws NullPointerException here rather than being injected.
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
