/*
 * Supplies a UserProfilesDatabase for injection: get() pulls a Context from the stored provider
 * and delegates through the static helper to LocalModule.Companion.provideUserProfileDatabase. The
 * UserDao and ProfileDao factories in this package both take this database type as their input.
 */
package tv.accedo.elevate.data.local.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.accedo.elevate.data.local.dao.UserProfilesDatabase;

import dagger.internal.Preconditions;

public final class LocalModule_Companion_ProvideUserProfileDatabaseFactory implements Factory {
  private final Provider contextProvider;

  public LocalModule_Companion_ProvideUserProfileDatabaseFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserProfilesDatabase get() {
    return provideUserProfileDatabase((Context) contextProvider.get());
  }

  public static LocalModule_Companion_ProvideUserProfileDatabaseFactory create(Provider contextProvider) {
    return new LocalModule_Companion_ProvideUserProfileDatabaseFactory(contextProvider);
  }

  public static UserProfilesDatabase provideUserProfileDatabase(Context context) {
    UserProfilesDatabase database = LocalModule.Companion.provideUserProfileDatabase(context);
    // A null result throws NullPointerException here instead of being injected.
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
