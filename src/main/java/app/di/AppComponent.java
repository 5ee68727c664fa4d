/*
 * Builds the application-wide dependency graph from the application context. The constructor fills
 * fifty-six provider fields, one for each binding index from 0 to 55, and each provider creates
 * its object on first use and then shares it. The static create methods and createLocalDataSource
 * assemble objects from those shared providers and return a new object on every call. Retained
 * components are built through retainedComponentBuilder, each with this component as its parent.
 * Other classes in this package read the public provider fields directly, so the constructor must
 * finish before any of them is used.
 */
package app.di;

import android.content.Context;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import tv.accedo.elevate.data.local.LocalDatabase;
import tv.accedo.elevate.data.local.dao.OneTimeProductPurchaseStatusDao;
import tv.accedo.elevate.data.local.dao.SubscriptionStatusDao;
import tv.accedo.elevate.data.local.dao.UserProfilesDatabase;
import tv.accedo.elevate.data.local.datasource.LocalDataSourceImpl;
import tv.accedo.elevate.data.local.datasource.LocalUserProfileDataSourceImpl;
import tv.accedo.elevate.data.local.di.LocalModule_Companion_ProvideLocalAssetDaoFactory;
import tv.accedo.elevate.data.local.di.LocalModule_Companion_ProvideUserDaoFactory;
import tv.accedo.elevate.data.local.di.LocalModule_Companion_ProvidesProfileDaoFactory;
import tv.accedo.elevate.data.local.di.LocalModule_Companion_ProvidesRecentSearchDaoFactory;
import tv.accedo.elevate.data.local.mapper.LocalAssetMapper;
import tv.accedo.elevate.data.local.mapper.RecentSearchEntityMapper;
import tv.accedo.elevate.data.local.mapper.UserProfileEntityMapper;

import app.account2.ControlRepository;
import app.brightcove.ContinueWatchingMapper;
import app.brightcove.MyListMapper;
import app.brightcove.api.AuthRepository;
import app.data.repository.PreferencesSource;
import app.errors.ExceptionMapper;
import app.settings2.AppPreferences;
import content.AccountRepository;
import app.flow.RouteFactory;
import app.brightcove.ItemMapper;
import app.usecase.ChannelTheme;

public final class AppComponent implements
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        GeneratedComponent,
        SingletonComponent {
    public final AppComponent self = this;

    /**
     * Holds the module the context is read from; within this class it is used only in the
     * constructor.
     */
    public final ApplicationContextModule module;

    /**
     * The context is resolved once from the module in the constructor; case 13 of
     * ViewModelFactoryProvider turns it into the Application.
     */
    public final Context context;

    /**
     * Every Provider field from here down is assigned once in the constructor through provider(),
     * so each get() on it returns the same instance. The fields are public and not final, and
     * other classes in this package read them directly.
     */
    public javax.inject.Provider deviceTypeProvider;

    public javax.inject.Provider deviceInfoProvider;

    public javax.inject.Provider authDataSourceProvider;

    public javax.inject.Provider myListMapperProvider;

    public javax.inject.Provider continueWatchingMapperProvider;

    public javax.inject.Provider configRepositoryProvider;

    public javax.inject.Provider exceptionMapperProvider;

    public javax.inject.Provider lifecycleProvider;

    public javax.inject.Provider apiContentSourceProvider;

    public javax.inject.Provider screenLifecycleObserverProvider;

    public javax.inject.Provider coroutineScopeProvider;

    public javax.inject.Provider settingsStoreProvider;

    public javax.inject.Provider httpClientProvider;

    public javax.inject.Provider apiClientProvider;

    public javax.inject.Provider userProfileApiProvider;

    public javax.inject.Provider remoteUserProfileDataSourceProvider;

    public javax.inject.Provider serializerProvider;

    public javax.inject.Provider contentApiProvider;

    public javax.inject.Provider containerMapperProvider;

    public javax.inject.Provider assetMapperProvider;

    public javax.inject.Provider errorHandlerProvider;

    public javax.inject.Provider routeRepositoryProvider;

    public javax.inject.Provider appStateHolderProvider;

    public javax.inject.Provider playerPreferencesProvider;

    public javax.inject.Provider playerContextProvider;

    public javax.inject.Provider playerConfigSourceProvider;

    public javax.inject.Provider analyticsProvider;

    public javax.inject.Provider accountBaseUrlProvider;

    public javax.inject.Provider accountApiProvider;

    public javax.inject.Provider appDataSourceProvider;

    public javax.inject.Provider billingDatabaseProvider;

    public javax.inject.Provider oneTimePurchaseStatusDaoProvider;

    public javax.inject.Provider subscriptionDatabaseProvider;

    public javax.inject.Provider subscriptionStatusDaoProvider;

    public javax.inject.Provider localDatabaseProvider;

    public javax.inject.Provider localAssetMapperProvider;

    public javax.inject.Provider billingClientProvider;

    public javax.inject.Provider purchaseRepositoryProvider;

    public javax.inject.Provider contentServiceProvider;

    public javax.inject.Provider contentCacheProvider;

    public javax.inject.Provider channelMapperProvider;

    public javax.inject.Provider programMapperProvider;

    public javax.inject.Provider contentConfigProvider;

    public javax.inject.Provider contentRepositoryProvider;

    public javax.inject.Provider userProfilesDatabaseProvider;

    public javax.inject.Provider productRepositoryProvider;

    public javax.inject.Provider sessionStoreProvider;

    public javax.inject.Provider userSessionSourceProvider;

    public javax.inject.Provider featureFlagProvider;

    public javax.inject.Provider playerFactoryProvider;

    public javax.inject.Provider playbackProvider;

    public javax.inject.Provider analyticsSourceProvider;

    public javax.inject.Provider downloadManagerProvider;

    public javax.inject.Provider downloadRepositoryProvider;

    public javax.inject.Provider navMenuMapperProvider;

    public javax.inject.Provider routeMapMapperProvider;

    public AppComponent(ApplicationContextModule module) {
        this.module = module;
        // The context is read first, so it is set before any provider exists.
        this.context = ApplicationContextModule_ProvideContextFactory.provideContext(module);
        // Each provider is created in dependency order; the number selects the binding
        this.deviceTypeProvider = provider(this, 3);
        // Index 2 is assigned after index 3, the first of several places where a higher index
        // comes before a lower one, such as 8 before 7 and 16 before 15.
        this.deviceInfoProvider = provider(this, 2);
        this.authDataSourceProvider = provider(this, 4);
        this.myListMapperProvider = provider(this, 5);
        this.continueWatchingMapperProvider = provider(this, 6);
        this.configRepositoryProvider = provider(this, 8);
        this.exceptionMapperProvider = provider(this, 7);
        this.lifecycleProvider = provider(this, 11);
        this.apiContentSourceProvider = provider(this, 10);
        this.screenLifecycleObserverProvider = provider(this, 9);
        this.coroutineScopeProvider = provider(this, 12);
        this.settingsStoreProvider = provider(this, 13);
        this.httpClientProvider = provider(this, 16);
        this.apiClientProvider = provider(this, 15);
        this.userProfileApiProvider = provider(this, 18);
        this.remoteUserProfileDataSourceProvider = provider(this, 17);
        this.serializerProvider = provider(this, 19);
        this.contentApiProvider = provider(this, 14);
        this.containerMapperProvider = provider(this, 20);
        this.assetMapperProvider = provider(this, 21);
        this.errorHandlerProvider = provider(this, 22);
        // Indices 1 and 0 are assigned only here, after indices 2 to 22; across these assignments
        // every index from 0 to 55 is used exactly once.
        this.routeRepositoryProvider = provider(this, 1);
        this.appStateHolderProvider = provider(this, 0);
        this.playerPreferencesProvider = provider(this, 23);
        this.playerContextProvider = provider(this, 24);
        this.playerConfigSourceProvider = provider(this, 25);
        this.analyticsProvider = provider(this, 26);
        this.accountBaseUrlProvider = provider(this, 29);
        this.accountApiProvider = provider(this, 28);
        this.appDataSourceProvider = provider(this, 27);
        this.billingDatabaseProvider = provider(this, 32);
        this.oneTimePurchaseStatusDaoProvider = provider(this, 31);
        this.subscriptionDatabaseProvider = provider(this, 34);
        this.subscriptionStatusDaoProvider = provider(this, 33);
        this.localDatabaseProvider = provider(this, 35);
        this.localAssetMapperProvider = provider(this, 36);
        this.billingClientProvider = provider(this, 37);
        // Index 30 is assigned only after indices 31 to 37 are in place: the billing and
        // subscription DAOs, the local database, the asset mapper and the billing client.
        this.purchaseRepositoryProvider = provider(this, 30);
        this.contentServiceProvider = provider(this, 39);
        this.contentCacheProvider = provider(this, 40);
        this.channelMapperProvider = provider(this, 41);
        this.programMapperProvider = provider(this, 42);
        this.contentConfigProvider = provider(this, 43);
        this.contentRepositoryProvider = provider(this, 38);
        this.userProfilesDatabaseProvider = provider(this, 44);
        this.productRepositoryProvider = provider(this, 45);
        this.sessionStoreProvider = provider(this, 46);
        this.userSessionSourceProvider = provider(this, 47);
        this.featureFlagProvider = provider(this, 48);
        this.playerFactoryProvider = provider(this, 50);
        this.playbackProvider = provider(this, 49);
        this.analyticsSourceProvider = provider(this, 51);
        this.downloadManagerProvider = provider(this, 53);
        this.downloadRepositoryProvider = provider(this, 52);
        this.navMenuMapperProvider = provider(this, 54);
        this.routeMapMapperProvider = provider(this, 55);
    }

    /**
     * Returns a new repository on each call, with a new ItemMapper and a dispatcher from
     * kotlinx.coroutines.Dispatchers.getIO(). The remaining dependencies come from this component's providers.
     */
    public static AccountRepository createContinueWatchingRepository(AppComponent appComponent) {
        // Arguments are positional and the casts check types at runtime, so a provider that yields
        // an object of another class makes this method throw ClassCastException when it runs, not
        // at construction.
        return new AccountRepository(
                (AuthRepository) appComponent.contentApiProvider.get(),
                kotlinx.coroutines.Dispatchers.getIO(),
                new ItemMapper(),
                (MyListMapper) appComponent.containerMapperProvider.get(),
                (ContinueWatchingMapper) appComponent.assetMapperProvider.get(),
                (ExceptionMapper) appComponent.errorHandlerProvider.get()
        );
    }

    /**
     * Returns a new ChannelTheme on each call, wrapped around a new local user-profile data
     * source. Both DAOs come from the one database instance that userProfilesDatabaseProvider
     * shares, while the mapper is new each time.
     */
    public static ChannelTheme createUserProfileRepository(AppComponent appComponent) {
        return new ChannelTheme(
                new LocalUserProfileDataSourceImpl(
                        LocalModule_Companion_ProvideUserDaoFactory.provideUserDao(
                                (UserProfilesDatabase) appComponent.userProfilesDatabaseProvider.get()),
                        LocalModule_Companion_ProvidesProfileDaoFactory.providesProfileDao(
                                (UserProfilesDatabase) appComponent.userProfilesDatabaseProvider.get()),
                        new UserProfileEntityMapper()
                ),
                (AppPreferences) appComponent.remoteUserProfileDataSourceProvider.get()
        );
    }

    /**
     * Returns a new RouteFactory over the shared route repository with the int 2. Other call sites
     * pass 0, 1 or 3 with the same repository, so the int is the only thing that differs between
     * these factories.
     */
    public static RouteFactory createRouteFactory(AppComponent appComponent) {
        return new RouteFactory((ControlRepository) appComponent.routeRepositoryProvider.get(), 2);
    }

    /**
     * Returns a new single-argument ChannelTheme over the object shared by
     * exceptionMapperProvider; a caller that invokes it twice gets two separate instances over
     * that same object.
     */
    public static ChannelTheme createAuthRepository(AppComponent appComponent) {
        return new ChannelTheme((PreferencesSource) appComponent.exceptionMapperProvider.get());
    }

    /**
     * Instance method that returns a new data source on each call. The purchase and subscription
     * DAOs are the shared provider objects, the asset DAO and recent-search DAO both come from the
     * one shared LocalDatabase, and the recent-search mapper is new every time.
     */
    public final LocalDataSourceImpl createLocalDataSource() {
        return new LocalDataSourceImpl(
                (OneTimeProductPurchaseStatusDao) oneTimePurchaseStatusDaoProvider.get(),
                (SubscriptionStatusDao) subscriptionStatusDaoProvider.get(),
                LocalModule_Companion_ProvideLocalAssetDaoFactory.provideLocalAssetDao(
                        (LocalDatabase) localDatabaseProvider.get()),
                (LocalAssetMapper) localAssetMapperProvider.get(),
                LocalModule_Companion_ProvidesRecentSearchDaoFactory.providesRecentSearchDao(
                        (LocalDatabase) localDatabaseProvider.get()),
                new RecentSearchEntityMapper()
        );
    }

    /** The provider for one binding: a ModuleProvider for that index, built once. */
    private static javax.inject.Provider provider(AppComponent component, int index) {
        // DoubleCheck.provider does not call get() itself, so no binding is built here. The first
        // get() on the result runs the ModuleProvider under a lock, and every later get() returns
        // that cached object, even across threads.
        return DoubleCheck.provider(new ModuleProvider(component, index));
    }

    /** The Hilt runtime builds the activity-retained component through this. */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Every call yields a builder whose build() creates a fresh ActivityComponent with its own
        // retained lifecycle; all of them share this component's providers.
        return () -> new ActivityComponent(this);
    }
}
