package app.di;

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

import app.api.ContentApi;
import app.content.ContinueWatchingRepository;
import app.errors.ErrorHandler;
import app.flow.RouteFactory;
import app.mapper.AssetMapper;
import app.mapper.ContainerMapper;
import app.brightcove.ItemMapper;
import app.remote.RemoteAuthDataSource;
import app.remote.RemoteUserProfileDataSource;
import app.repository.RouteRepository;
import app.usecase.ChannelTheme;

/**
 * Holds one provider field per binding, all assigned in the constructor. The static helpers build
 * new objects from those providers on each call. Because they take the component as a parameter,
 * the caller decides which component they read from.
 */
public final class AppComponent implements
        ab.d_2,
        cb.a,
        ComponentDependencies {
    public final AppComponent self = this;

    public final bb.a module;

    public pc.a deviceTypeProvider;

    public pc.a deviceInfoProvider;

    public pc.a authDataSourceProvider;

    public pc.a myListMapperProvider;

    public pc.a continueWatchingMapperProvider;

    public pc.a configRepositoryProvider;

    public pc.a exceptionMapperProvider;

    public pc.a lifecycleProvider;

    public pc.a apiContentSourceProvider;

    public pc.a screenLifecycleObserverProvider;

    public pc.a coroutineScopeProvider;

    public pc.a settingsStoreProvider;

    public pc.a httpClientProvider;

    public pc.a apiClientProvider;

    public pc.a userProfileApiProvider;

    public pc.a remoteUserProfileDataSourceProvider;

    public pc.a serializerProvider;

    public pc.a contentApiProvider;

    public pc.a containerMapperProvider;

    public pc.a assetMapperProvider;

    public pc.a errorHandlerProvider;

    public pc.a routeRepositoryProvider;

    public pc.a appStateHolderProvider;

    public pc.a playerPreferencesProvider;

    public pc.a playerContextProvider;

    public pc.a playerConfigSourceProvider;

    public pc.a analyticsProvider;

    public pc.a accountBaseUrlProvider;

    public pc.a accountApiProvider;

    public pc.a appDataSourceProvider;

    public pc.a billingDatabaseProvider;

    public pc.a oneTimePurchaseStatusDaoProvider;

    public pc.a subscriptionDatabaseProvider;

    public pc.a subscriptionStatusDaoProvider;

    public pc.a localDatabaseProvider;

    public pc.a localAssetMapperProvider;

    public pc.a billingClientProvider;

    public pc.a purchaseRepositoryProvider;

    public pc.a contentServiceProvider;

    public pc.a contentCacheProvider;

    public pc.a channelMapperProvider;

    public pc.a programMapperProvider;

    public pc.a contentConfigProvider;

    public pc.a contentRepositoryProvider;

    public pc.a userProfilesDatabaseProvider;

    public pc.a productRepositoryProvider;

    public pc.a sessionStoreProvider;

    public pc.a userSessionSourceProvider;

    public pc.a featureFlagProvider;

    public pc.a playerFactoryProvider;

    public pc.a playbackProvider;

    public pc.a analyticsSourceProvider;

    public pc.a downloadManagerProvider;

    public pc.a downloadRepositoryProvider;

    public pc.a navMenuMapperProvider;

    public pc.a routeMapMapperProvider;

    public AppComponent(bb.a module) {
        this.module = module;
        // Each provider is created in dependency order; the number selects the binding
        this.deviceTypeProvider = ee.f_2.v(this, 3);
        this.deviceInfoProvider = ee.f_2.v(this, 2);
        this.authDataSourceProvider = ee.f_2.v(this, 4);
        this.myListMapperProvider = ee.f_2.v(this, 5);
        this.continueWatchingMapperProvider = ee.f_2.v(this, 6);
        this.configRepositoryProvider = ee.f_2.v(this, 8);
        this.exceptionMapperProvider = ee.f_2.v(this, 7);
        this.lifecycleProvider = ee.f_2.v(this, 11);
        this.apiContentSourceProvider = ee.f_2.v(this, 10);
        this.screenLifecycleObserverProvider = ee.f_2.v(this, 9);
        this.coroutineScopeProvider = ee.f_2.v(this, 12);
        this.settingsStoreProvider = ee.f_2.v(this, 13);
        this.httpClientProvider = ee.f_2.v(this, 16);
        this.apiClientProvider = ee.f_2.v(this, 15);
        this.userProfileApiProvider = ee.f_2.v(this, 18);
        this.remoteUserProfileDataSourceProvider = ee.f_2.v(this, 17);
        this.serializerProvider = ee.f_2.v(this, 19);
        this.contentApiProvider = ee.f_2.v(this, 14);
        this.containerMapperProvider = ee.f_2.v(this, 20);
        this.assetMapperProvider = ee.f_2.v(this, 21);
        this.errorHandlerProvider = ee.f_2.v(this, 22);
        this.routeRepositoryProvider = ee.f_2.v(this, 1);
        this.appStateHolderProvider = ee.f_2.v(this, 0);
        this.playerPreferencesProvider = ee.f_2.v(this, 23);
        this.playerContextProvider = ee.f_2.v(this, 24);
        this.playerConfigSourceProvider = ee.f_2.v(this, 25);
        this.analyticsProvider = ee.f_2.v(this, 26);
        this.accountBaseUrlProvider = ee.f_2.v(this, 29);
        this.accountApiProvider = ee.f_2.v(this, 28);
        this.appDataSourceProvider = ee.f_2.v(this, 27);
        this.billingDatabaseProvider = ee.f_2.v(this, 32);
        this.oneTimePurchaseStatusDaoProvider = ee.f_2.v(this, 31);
        this.subscriptionDatabaseProvider = ee.f_2.v(this, 34);
        this.subscriptionStatusDaoProvider = ee.f_2.v(this, 33);
        this.localDatabaseProvider = ee.f_2.v(this, 35);
        this.localAssetMapperProvider = ee.f_2.v(this, 36);
        this.billingClientProvider = ee.f_2.v(this, 37);
        this.purchaseRepositoryProvider = ee.f_2.v(this, 30);
        this.contentServiceProvider = ee.f_2.v(this, 39);
        this.contentCacheProvider = ee.f_2.v(this, 40);
        this.channelMapperProvider = ee.f_2.v(this, 41);
        this.programMapperProvider = ee.f_2.v(this, 42);
        this.contentConfigProvider = ee.f_2.v(this, 43);
        this.contentRepositoryProvider = ee.f_2.v(this, 38);
        this.userProfilesDatabaseProvider = ee.f_2.v(this, 44);
        this.productRepositoryProvider = ee.f_2.v(this, 45);
        this.sessionStoreProvider = ee.f_2.v(this, 46);
        this.userSessionSourceProvider = ee.f_2.v(this, 47);
        this.featureFlagProvider = ee.f_2.v(this, 48);
        this.playerFactoryProvider = ee.f_2.v(this, 50);
        this.playbackProvider = ee.f_2.v(this, 49);
        this.analyticsSourceProvider = ee.f_2.v(this, 51);
        this.downloadManagerProvider = ee.f_2.v(this, 53);
        this.downloadRepositoryProvider = ee.f_2.v(this, 52);
        this.navMenuMapperProvider = ee.f_2.v(this, 54);
        this.routeMapMapperProvider = ee.f_2.v(this, 55);
    }

    /**
     * Returns a new repository on each call, with a new ItemMapper and a dispatcher from
     * za.b_2.b(). The remaining dependencies come from this component's providers.
     */
    public static ContinueWatchingRepository createContinueWatchingRepository(AppComponent appComponent) {
        return new ContinueWatchingRepository(
                (ContentApi) appComponent.contentApiProvider.get(),
                za.b_2.b(),
                new ItemMapper(),
                (ContainerMapper) appComponent.containerMapperProvider.get(),
                (AssetMapper) appComponent.assetMapperProvider.get(),
                (ErrorHandler) appComponent.errorHandlerProvider.get()
        );
    }

    /**
     * Each call creates a new ChannelTheme around a new local data source and mapper, so a caller
     * that calls it more than once holds separate instances. userProfilesDatabaseProvider is read
     * twice, once for the user DAO and once for the profile DAO.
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
                (RemoteUserProfileDataSource) appComponent.remoteUserProfileDataSourceProvider.get()
        );
    }

    public static RouteFactory createRouteFactory(AppComponent appComponent) {
        // This always uses the second value 2. Other RouteFactory instances in the ViewModel
        // bindings are built directly with 0, 1 and 3.
        return new RouteFactory((RouteRepository) appComponent.routeRepositoryProvider.get(), 2);
    }

    public static ChannelTheme createAuthRepository(AppComponent appComponent) {
        // The value from exceptionMapperProvider is cast to RemoteAuthDataSource, so a binding of
        // any other type throws ClassCastException here. Each call returns a new ChannelTheme.
        return new ChannelTheme((RemoteAuthDataSource) appComponent.exceptionMapperProvider.get());
    }

    /**
     * Unlike the static helpers, this reads this component's own providers. localDatabaseProvider
     * is read twice, once per DAO. Each call builds a new data source and a new
     * RecentSearchEntityMapper.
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
}
