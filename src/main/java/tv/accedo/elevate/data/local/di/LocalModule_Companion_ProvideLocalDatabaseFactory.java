/*
 * Builds a LocalDatabase for injection from an Android Context: get() pulls the Context from the
 * stored provider on every call and delegates through the static helper to
 * LocalModule.Companion.provideLocalDatabase.
 */
package tv.accedo.elevate.data.local.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.accedo.elevate.data.local.LocalDatabase;

import dagger.internal.Preconditions;

public final class LocalModule_Companion_ProvideLocalDatabaseFactory implements Factory {
  private final Provider contextProvider;

  public LocalModule_Companion_ProvideLocalDatabaseFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalDatabase get() {
    return provideLocalDatabase((Context) contextProvider.get());
  }

  public static LocalModule_Companion_ProvideLocalDatabaseFactory create(Provider contextProvider) {
    return new LocalModule_Companion_ProvideLocalDatabaseFactory(contextProvider);
  }

  public static LocalDatabase provideLocalDatabase(Context context) {
    LocalDatabase database = LocalModule.Companion.provideLocalDatabase(context);
    // A null database from the module method throws NullPointerException here, so it never reaches
    // an injection site.
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
