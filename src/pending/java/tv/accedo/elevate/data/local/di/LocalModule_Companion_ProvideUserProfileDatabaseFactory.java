package tv.accedo.elevate.data.local.di;

import android.content.Context;

import db.b_2;

import pc.a;

import tv.accedo.elevate.data.local.dao.UserProfilesDatabase;

import uc.f_2;

/**
 * Supplies UserProfilesDatabase to both the UserDao and ProfileDao factories. Each get() calls
 * LocalModule anew, and whether one database is reused is decided there.
 */
public final class LocalModule_Companion_ProvideUserProfileDatabaseFactory implements b_2 {
  private final a contextProvider;

  public LocalModule_Companion_ProvideUserProfileDatabaseFactory(
      a contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserProfilesDatabase get() {
    return provideUserProfileDatabase((Context) contextProvider.get());
  }

  public static LocalModule_Companion_ProvideUserProfileDatabaseFactory create(
      a contextProvider) {
    return new LocalModule_Companion_ProvideUserProfileDatabaseFactory(contextProvider);
  }

  public static UserProfilesDatabase provideUserProfileDatabase(Context context) {
    UserProfilesDatabase database = LocalModule.Companion.provideUserProfileDatabase(context);
    f_2.Z0(database);
    return database;
  }
}
