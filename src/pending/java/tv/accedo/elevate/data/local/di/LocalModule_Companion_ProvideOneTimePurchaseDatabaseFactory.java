package tv.accedo.elevate.data.local.di;

import android.content.Context;

import db.b_2;

import pc.a;

import tv.accedo.elevate.data.local.dao.OneTimePurchasesDatabase;

import uc.f_2;

/**
 * Supplies OneTimePurchasesDatabase from a Context provider. The context is fetched and cast on
 * every get(), and a non-Context value throws there.
 */
public final class LocalModule_Companion_ProvideOneTimePurchaseDatabaseFactory implements b_2 {
  private final a contextProvider;

  public LocalModule_Companion_ProvideOneTimePurchaseDatabaseFactory(
      a contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OneTimePurchasesDatabase get() {
    return provideOneTimePurchaseDatabase((Context) contextProvider.get());
  }

  public static LocalModule_Companion_ProvideOneTimePurchaseDatabaseFactory create(
      a contextProvider) {
    return new LocalModule_Companion_ProvideOneTimePurchaseDatabaseFactory(contextProvider);
  }

  /**
   * Static entry point that builds the value. get() only resolves the Context and delegates here.
   */
  public static OneTimePurchasesDatabase provideOneTimePurchaseDatabase(Context context) {
    OneTimePurchasesDatabase database = LocalModule.Companion.provideOneTimePurchaseDatabase(context);
    f_2.Z0(database);
    return database;
  }
}
