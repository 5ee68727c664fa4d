package tv.accedo.elevate.data.local.di;

import android.content.Context;

import db.b_2;

import pc.a;

import tv.accedo.elevate.data.local.LocalDatabase;

import uc.f_2;

/**
 * Supplies LocalDatabase from a Context provider. This class keeps no instance, so any
 * single-database guarantee must come from elsewhere, not from here.
 */
public final class LocalModule_Companion_ProvideLocalDatabaseFactory implements b_2 {
  private final a contextProvider;

  public LocalModule_Companion_ProvideLocalDatabaseFactory(a contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalDatabase get() {
    return provideLocalDatabase((Context) contextProvider.get());
  }

  public static LocalModule_Companion_ProvideLocalDatabaseFactory create(
      a contextProvider) {
    return new LocalModule_Companion_ProvideLocalDatabaseFactory(contextProvider);
  }

  public static LocalDatabase provideLocalDatabase(Context context) {
    LocalDatabase database = LocalModule.Companion.provideLocalDatabase(context);
    f_2.Z0(database);
    return database;
  }
}
