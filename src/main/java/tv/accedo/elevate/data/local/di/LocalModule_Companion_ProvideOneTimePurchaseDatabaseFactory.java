/*
 * Supplies a OneTimePurchasesDatabase for injection: get() takes a Context from the stored
 * provider and hands it to the static helper, which calls
 * LocalModule.Companion.provideOneTimePurchaseDatabase and checks the result.
 */
package tv.accedo.elevate.data.local.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.accedo.elevate.data.local.dao.OneTimePurchasesDatabase;

import dagger.internal.Preconditions;

public final class LocalModule_Companion_ProvideOneTimePurchaseDatabaseFactory implements Factory {
  private final Provider contextProvider;

  public LocalModule_Companion_ProvideOneTimePurchaseDatabaseFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call repeats the provider lookup and the module call; this class caches nothing, so
   * whether the same database comes back depends on the provider and LocalModule.
   */
  @Override
  public OneTimePurchasesDatabase get() {
    return provideOneTimePurchaseDatabase((Context) contextProvider.get());
  }

  public static LocalModule_Companion_ProvideOneTimePurchaseDatabaseFactory create(Provider contextProvider) {
    return new LocalModule_Companion_ProvideOneTimePurchaseDatabaseFactory(contextProvider);
  }

  public static OneTimePurchasesDatabase provideOneTimePurchaseDatabase(Context context) {
    OneTimePurchasesDatabase database = LocalModule.Companion.provideOneTimePurchaseDatabase(context);
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
