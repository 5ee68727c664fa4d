/*
 * Builds the object for one binding, chosen by two ints: providerId picks between activity-level
 * factories and view models, and index picks the case. An instance's component references and both
 * ints are fixed at construction, so each get() builds its object from scratch; any caching comes
 * from a wrapper around this provider, such as SingleCheck in ViewModelComponent. In the
 * view-model branch the module is cast to ServiceContainer, and dependencies come both from this
 * provider's AppComponent and from the AppComponent held by that ServiceContainer. New view
 * models, route factories and holders are built on every get(), while objects read from
 * AppComponent providers are shared.
 */
package app.di;

import android.app.Application;

import java.util.Objects;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import app.flow.ListRepository;
import app.account.LocalDataSourceHolder;
import app.account2.ControlRepository;
import app.flow.RouteFactory;
import repository.AccountRepository;
import app.usecase.ChannelTheme;
import app.account.AnonymousAccountRepository;
import app.account.AppPreferencesFlow;
import app.flow.ActionHandler;
import tv.accedo.elevate.feature.cyneren.ProgramListViewModel;
import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel;
import tv.accedo.elevate.domain.model.device.DeviceType;

import tv.accedo.elevate.feature.helpandtc.HelpAndTCViewModel;
import tv.accedo.elevate.feature.login.LoginViewModel;
import tv.accedo.elevate.feature.more.MoreViewModel;
import tv.accedo.elevate.feature.weblogin.WebLoginViewModel;

public final class ViewModelFactoryProvider implements javax.inject.Provider {
    public final AppComponent appComponent;

    /**
     * ViewModelComponent passes itself here. The view-model branch of get() casts this to
     * ServiceContainer, so that branch throws ClassCastException if it holds any other component.
     */
    public final GeneratedComponent module;

    public final int providerId;

    public final int index;

    /**
     * The parameters put index before providerId, unlike the field order; ViewModelComponent
     * passes the case number third and 0 fourth.
     */
    public ViewModelFactoryProvider(AppComponent appComponent, GeneratedComponent module, int index, int providerId) {
        this.providerId = providerId;
        this.appComponent = appComponent;
        this.module = module;
        this.index = index;
    }

    @Override
    public final Object get() {
        // providerId 0 serves the activity-scoped bindings, any other value the ViewModel bindings
        if (this.providerId == 0) {
            // Cases 0, 1 and 6 return a new DownloadsScreenFactory and take no dependencies. The
            // other factories are handed this provider itself.
            switch (this.index) {
                // Each get() in this branch returns a new object, so any sharing depends on the
                // SingleCheck wrapper in ViewModelComponent, which keeps the first one.
                case 0:
                    return new DownloadsScreenFactory();
                case 1:
                    return new DownloadsScreenFactory();
                case 2:
                    return new StateHolderA(this);
                case 3:
                    return new StateHolderB(this);
                case 4:
                    return new StateHolderC(this);
                case 5:
                    return new StateHolderD(this);
                case 6:
                    return new DownloadsScreenFactory();
                case 7:
                    return new StateHolderE(this);
                case 8:
                    return new StateHolderF(this);
                case 9:
                    // Passes 0 as the second argument, whereas index 6 in the view-model branch
                    // builds the same class with 1.
                    return new ScopedProviderFactory(this, 0);
            }
            // Reached only for an index outside 0 to 9 in this branch; the error message is the
            // index.
            throw new AssertionError(this.index);
        } else {
            // This local shadows the field with the same value; some cases still read the separate
            // AppComponent held by the ServiceContainer.
            AppComponent appComponent = this.appComponent;
            switch (this.index) {
                case 0: {
                    // Dispatchers.getIO() returns the shared IO dispatcher of kotlinx.coroutines,
                    // so every view model built here gets the same dispatcher.
                    CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
                    ServiceContainer serviceContainer = (ServiceContainer) this.module;
                    AppComponent container = serviceContainer.container;
                    // createAuthRepository runs twice in this case, here and inside the
                    // SearchUseCases argument, so the two consumers receive separate ChannelTheme
                    // objects over the same shared object.
                    ChannelTheme channelTheme = new ChannelTheme(
                            (AccountRepository) container.appDataSourceProvider.get(),
                            AppComponent.createAuthRepository(container)
                    );
                    // Reuse the provider when it already is lazy, otherwise wrap it
                    javax.inject.Provider playback = appComponent.playbackProvider;
                    // As built in the AppComponent constructor, playbackProvider is a DoubleCheck,
                    // which is both Provider and Lazy, so the first branch is taken and no second
                    // cache is layered on it.
                    dagger.Lazy lazyPlayback = playback instanceof dagger.Lazy
                            ? (dagger.Lazy) playback
                            : DoubleCheck.lazy(Objects.requireNonNull(playback));
                    // Arguments are positional. The two ActionHandler values differ only in their
                    // int, 2 and 4, and the route factory comes from this provider's AppComponent
                    // while the repositories come from the ServiceContainer's.
                    return new tv.accedo.elevate.feature.player.brightcove.BrightcoveViewModel(
                            dispatcher,
                            serviceContainer.viewModelStore,
                            channelTheme,
                            lazyPlayback,
                            (app.cast2.AnalyticsSource) appComponent.playerConfigSourceProvider.get(),
                            ServiceContainer.createListRepository(serviceContainer),
                            (AppPreferencesFlow) appComponent.analyticsSourceProvider.get(),
                            new domain.SearchUseCases(AppComponent.createAuthRepository(container)),
                            new app.profile.ProfilePreferencesUpdater(
                                    (app.repository.LocaleStore) container.exceptionMapperProvider.get(),
                                    (AccountRepository) container.appDataSourceProvider.get(),
                                    (app.repository.ProfileDao) AppComponent.createUserProfileRepository(container).repository
                            ),
                            new ActionHandler(
                                    (AnonymousAccountRepository) container.contentRepositoryProvider.get(), 2
                            ),
                            AppComponent.createRouteFactory(appComponent),
                            new ActionHandler(
                                    (AnonymousAccountRepository) container.contentRepositoryProvider.get(), 4
                            )
                    );
                }
                case 1: {
                    ServiceContainer serviceContainer = (ServiceContainer) this.module;
                    // The four sources share one DownloadRepository and differ only in their int.
                    // The order 0, 1, 3, 2 is positional, so reordering would hand each
                    // constructor parameter a different source.
                    return new tv.accedo.elevate.feature.downloads.DownloadsScreenViewModel(
                            new app.flow.DownloadsSource(
                                    (app.repository.DownloadRepository) serviceContainer.container.downloadRepositoryProvider.get(), 0
                            ),
                            new app.flow.DownloadsSource(
                                    (app.repository.DownloadRepository) serviceContainer.container.downloadRepositoryProvider.get(), 1
                            ),
                            new app.flow.DownloadsSource(
                                    (app.repository.DownloadRepository) serviceContainer.container.downloadRepositoryProvider.get(), 3
                            ),
                            new app.flow.DownloadsSource(
                                    (app.repository.DownloadRepository) serviceContainer.container.downloadRepositoryProvider.get(), 2
                            )
                    );
                }
                // This case shares the DownloadRepository with case 1 but builds its source with
                // the int 4, and its AccountHolder passes 2, where case 11 passes 0 and 1.
                case 2:
                {
                    ServiceContainer serviceContainer = (ServiceContainer) this.module;
                    // Three RouteFactory values are built here, with second values 2 (through
                    // createRouteFactory), 1 and 3.
                    return new tv.accedo.elevate.app.ElevateViewModel(
                            ServiceContainer.createListRepository(serviceContainer),
                            (app.ui.lifecycle.ScreenLifecycleObserver) appComponent.appStateHolderProvider.get(),
                            (app.account.AppPreferencesFlow) appComponent.analyticsSourceProvider.get(),
                            (app.connectivity.ConnectionMonitor) appComponent.settingsStoreProvider.get(),
                            new app.flow.DownloadsSource(
                                    (app.repository.DownloadRepository) serviceContainer.container.downloadRepositoryProvider.get(), 4
                            ),
                            AppComponent.createRouteFactory(appComponent),
                            new RouteFactory((ControlRepository) serviceContainer.container.routeRepositoryProvider.get(), 1),
                            new RouteFactory((ControlRepository) serviceContainer.container.routeRepositoryProvider.get(), 3),
                            (tv.accedo.elevate.app.model.NavMenuToNavigationItemMapper) appComponent.navMenuMapperProvider.get(),
                            (tv.accedo.elevate.app.model.RouteMapToSubNavigationItemMapper) appComponent.routeMapMapperProvider.get(),
                            new app.profile.AccountHolder(
                                    (AccountRepository) serviceContainer.container.appDataSourceProvider.get(), AppComponent.createUserProfileRepository(serviceContainer.container), 2
                            )
                    );
                }
                case 3:
                    // Builds from nothing but a route factory, so this is the only view-model case
                    // that never touches the module.
                    return new HelpAndTCViewModel(AppComponent.createRouteFactory(appComponent));
                case 4: {
                    // Builds a new two-argument ChannelTheme per call, over the shared app data
                    // source and the shared user session source.
                    AppComponent container = ((ServiceContainer) this.module).container;
                    return new LoginViewModel(
                            new ChannelTheme(
                                    (AccountRepository) container.appDataSourceProvider.get(),
                                    (LocalDataSourceHolder) container.userSessionSourceProvider.get()
                            )
                    );
                }
                case 5:
                    // This is the only case that reads a provider from the ServiceContainer
                    // itself, containersStateManagerFactoryProvider, rather than from an
                    // AppComponent.
                    return new tv.accedo.elevate.app.ui.main.MainScreenViewModel(
                            (app.containers.ContainersStateManagerFactory) ((ServiceContainer) this.module)
                                    .containersStateManagerFactoryProvider.get(),
                            (app.account.AppPreferencesFlow) appComponent.analyticsSourceProvider.get(),
                            AppComponent.createRouteFactory(appComponent),
                            (tv.accedo.elevate.app.model.NavMenuToNavigationItemMapper) appComponent.navMenuMapperProvider.get(),
                            (tv.accedo.elevate.app.model.RouteMapToSubNavigationItemMapper) appComponent.routeMapMapperProvider.get()
                    );
                case 6:
                    // Returns a factory rather than a view model; the 1 distinguishes it from the
                    // ScopedProviderFactory that the activity branch builds with 0.
                    return new ScopedProviderFactory(this, 1);
                case 7:
                    // Builds its RouteFactory directly with the int 0 over the container's route
                    // repository, a value that createRouteFactory, fixed at 2, cannot give.
                    return new MoreViewModel(
                            new RouteFactory(
                                    (ControlRepository) ((ServiceContainer) this.module).container.routeRepositoryProvider.get(), 0
                            )
                    );
                case 8:
                {
                    // AccountAssetHolder receives a fresh user-profile repository from
                    // createUserProfileRepository along with the shared app data and session
                    // sources.
                    AppComponent container = ((ServiceContainer) this.module).container;
                    return new tv.accedo.elevate.feature.myaccount.MyAccountViewModel(
                            AppComponent.createRouteFactory(appComponent),
                            new app.profile.AccountAssetHolder(
                                    (AccountRepository) container.appDataSourceProvider.get(), AppComponent.createUserProfileRepository(container),
                                    (LocalDataSourceHolder) container.userSessionSourceProvider.get()
                            )
                    );
                }
                case 9:
                    // The analytics source is passed as returned, without a cast, into a new
                    // SearchUseCases.
                    return new tv.accedo.elevate.feature.onboarding.OnboardingViewModel(
                            new domain.SearchUseCases(((ServiceContainer) this.module).container.analyticsSourceProvider.get())
                    );
                case 10:
                {
                    // createLocalDataSource builds a fresh LocalDataSourceImpl on each call, so
                    // every view model here gets its own data source over the shared DAOs and
                    // database.
                    AppComponent container = ((ServiceContainer) this.module).container;
                    return new tv.accedo.elevate.feature.profile.ProfileMenuViewModel(
                            new app.profilemenu.ProfileMenuRepository(
                                    (AccountRepository) container.appDataSourceProvider.get(),
                                    (LocalDataSourceHolder) container.userSessionSourceProvider.get(),
                                    new domain.SearchUseCases(container.createLocalDataSource()),
                                    (app.repository.LocaleStore) container.exceptionMapperProvider.get()
                            ),
                            AppComponent.createRouteFactory(appComponent)
                    );
                }
                case 11: {
                    AppComponent container = ((ServiceContainer) this.module).container;
                    // Arguments are positional. createUserProfileRepository runs six times in this
                    // call, so each holder gets its own repository and its own local data source.
                    // The two AccountHolder values differ only in their last value, 0 and 1.
                    return new tv.accedo.elevate.feature.profile.ProfileViewModel(
                            (AppPreferencesFlow) appComponent.analyticsSourceProvider.get(),
                            AppComponent.createRouteFactory(appComponent),
                            new domain.SearchUseCases(AppComponent.createUserProfileRepository(container)),
                            new app.profile.ProfilePreferencesUpdater(
                                    (app.repository.LocaleStore) container.exceptionMapperProvider.get(),
                                    (AccountRepository) container.appDataSourceProvider.get(),
                                    (app.repository.ProfileDao) AppComponent.createUserProfileRepository(container).repository
                            ),
                            new app.profile.AccountHolder(
                                    (AccountRepository) container.appDataSourceProvider.get(),
                                    AppComponent.createUserProfileRepository(container),
                                    0
                            ),
                            new app.profile.AccountPreferencesHolder(
                                    (AccountRepository) container.appDataSourceProvider.get(),
                                    AppComponent.createUserProfileRepository(container)
                            ),
                            new app.profile.AccountHolder(
                                    (AccountRepository) container.appDataSourceProvider.get(),
                                    AppComponent.createUserProfileRepository(container),
                                    1
                            ),
                            new app.flow.SkatProfile(
                                    (ControlRepository) container.routeRepositoryProvider.get(),
                                    AppComponent.createUserProfileRepository(container)
                            )
                    );
                }
                case 12:
                    // The ActionHandler int here is 1, against 2 and 4 in case 0 and 6 in case 13,
                    // all over the same shared content repository.
                    return new ProgramListViewModel(
                            new ActionHandler(
                                    (AnonymousAccountRepository) ((ServiceContainer) this.module).container.contentRepositoryProvider.get(), 1
                            ),
                            AppComponent.createRouteFactory(appComponent),
                            (AppPreferencesFlow) appComponent.analyticsSourceProvider.get()
                    );
                case 13: {
                    // Resolves the Application from the stored application context; the null check
                    // below throws NullPointerException if the result is null, before any
                    // dependency is fetched.
                    Application application = Contexts.getApplication(appComponent.context);
                    Preconditions.checkNotNullFromProvides(application);
                    DeviceType deviceType = (DeviceType) appComponent.deviceTypeProvider.get();
                    // Reuse the provider when it already is lazy, otherwise wrap it
                    javax.inject.Provider playback = appComponent.playbackProvider;
                    dagger.Lazy lazyPlayback = playback instanceof dagger.Lazy
                            ? (dagger.Lazy) playback
                            : DoubleCheck.lazy(Objects.requireNonNull(playback));
                    // The IO dispatcher is passed last here, while case 0 passes it first; the
                    // argument order follows each constructor.
                    return new SBTLivePlayerViewModel(
                            application,
                            deviceType,
                            lazyPlayback,
                            AppComponent.createRouteFactory(appComponent),
                            new ActionHandler(
                                    (AnonymousAccountRepository) ((ServiceContainer) this.module).container.contentRepositoryProvider.get(), 6
                            ),
                            kotlinx.coroutines.Dispatchers.getIO()
                    );
                }
                case 14: {
                    // Builds a new ListRepository through ServiceContainer.createListRepository,
                    // as cases 0 and 2 do, plus a SearchUseCases over the shared purchase
                    // repository.
                    ServiceContainer serviceContainer = (ServiceContainer) this.module;
                    return new tv.accedo.elevate.feature.billing.SubscriptionPlanViewModel(
                            ServiceContainer.createListRepository(serviceContainer),
                            new domain.SearchUseCases(
                                    (repository.PurchaseRepository) serviceContainer.container.purchaseRepositoryProvider.get()
                            )
                    );
                }
                case 15:
                    // Builds its ListRepository directly with the int 0, over the same shared app
                    // data source that ViewModelComponent's create methods use with 1, 4 and 5.
                    return new WebLoginViewModel(
                            new ListRepository(
                                    (AccountRepository) ((ServiceContainer) this.module).container.appDataSourceProvider.get(), 0
                            )
                    );
            }
        }
        // Reached when providerId is nonzero and index falls outside 0 to 15; the activity branch
        // never gets here because it returns or throws first.
        throw new AssertionError(index);
    }
}
