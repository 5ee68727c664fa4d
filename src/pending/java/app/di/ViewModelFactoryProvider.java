package app.di;

import android.app.Application;

import java.util.Objects;

import kotlinx.coroutines.CoroutineDispatcher;

import app.cast2.AnalyticsSource;
import app.cast2.UserSessionSource;
import app.containers.ContainersStateManagerFactory;
import app.flow.ContentFlowSource;
import app.flow.DownloadsSource;
import app.flow.ListRepository;
import app.flow.ProfileFlowSource;
import app.flow.RouteFactory;
import app.player.PlayerConfigSource;
import app.profile.AccountAssetHolder;
import app.profile.AccountHolder;
import app.profile.AccountPreferencesHolder;
import app.profile.ProfilePreferencesUpdater;
import app.profilemenu.ProfileMenuRepository;
import app.repository.AccountRepository;
import app.data.repository.ContentRepository;
import app.repository.DownloadRepository;
import app.repository.PurchaseRepository;
import app.repository.RouteRepository;
import app.search.SearchUseCases;
import app.settings.SettingsStore;
import app.state.AppStateHolder;
import app.usecase.ChannelTheme;

import tv.accedo.elevate.app.ElevateViewModel;
import tv.accedo.elevate.app.model.NavMenuToNavigationItemMapper;
import tv.accedo.elevate.app.model.RouteMapToSubNavigationItemMapper;
import tv.accedo.elevate.app.ui.main.MainScreenViewModel;
import tv.accedo.elevate.domain.model.device.DeviceType;
import tv.accedo.elevate.feature.billing.SubscriptionPlanViewModel;
import tv.accedo.elevate.feature.downloads.DownloadsScreenViewModel;
import tv.accedo.elevate.feature.helpandtc.HelpAndTCViewModel;
import tv.accedo.elevate.feature.login.LoginViewModel;
import tv.accedo.elevate.feature.more.MoreViewModel;
import tv.accedo.elevate.feature.myaccount.MyAccountViewModel;
import tv.accedo.elevate.feature.onboarding.OnboardingViewModel;
import tv.accedo.elevate.feature.player.brightcove.BrightcoveViewModel;
import tv.accedo.elevate.feature.profile.ProfileMenuViewModel;
import tv.accedo.elevate.feature.profile.ProfileViewModel;
import tv.accedo.elevate.feature.cyneren.ProgramListViewModel;
import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel;
import tv.accedo.elevate.feature.weblogin.WebLoginViewModel;

/**
 * Builds one binding per get() call, chosen by the pair (providerId, index). The indices handled
 * here must match the ones ViewModelComponent passes in. An index with no case ends in
 * AssertionError, never in null.
 */
public final class ViewModelFactoryProvider implements pc.a {
    public final AppComponent appComponent;

    /**
     * When providerId is not 0, get() casts this to ServiceContainer, so any other module type
     * fails there with ClassCastException.
     */
    public final cb.a module;

    public final int providerId;

    public final int index;

    /**
     * The argument order is (component, module, index, providerId), which differs from the field
     * order. Both trailing values are ints, so swapping them still compiles and quietly selects
     * another binding.
     */
    public ViewModelFactoryProvider(AppComponent appComponent, cb.a module, int index, int providerId) {
        this.providerId = providerId;
        this.appComponent = appComponent;
        this.module = module;
        this.index = index;
    }

    /**
     * Nothing is cached here: every call constructs new objects and reads the component providers
     * again. Any reuse has to come from whatever wraps this provider or from those providers.
     */
    @Override
    public final Object get() {
        // providerId 0 serves the activity-scoped bindings, any other value the ViewModel bindings
        if (this.providerId == 0) {
            // Cases 0 and 6 both return a new g5.a and take no dependencies. The other factories
            // are handed this provider itself.
            switch (this.index) {
                case 0:
                    return new g5.a();
                case 1:
                    return new DownloadsScreenFactory();
                case 2:
                    return new ElevateFactory(this);
                case 3:
                    return new HelpAndTcFactory(this);
                case 4:
                    return new LoginFactory(this);
                case 5:
                    return new MainScreenFactory(this);
                case 6:
                    return new g5.a();
                case 7:
                    return new DefaultFactory(this);
                case 8:
                    return new MyAccountFactory(this);
                case 9:
                    return new ProfileMenuFactory(this, 0);
            }
            // The index is passed as the error's detail, so an unexpected index shows up in the
            // message.
            throw new AssertionError(this.index);
        } else {
            // Dependencies come from two places: this.appComponent and the container held by the
            // ServiceContainer module. Keep each read on the component it uses now, because
            // nothing here makes the two the same instance.
            AppComponent appComponent = this.appComponent;
            switch (this.index) {
                case 0: {
                    CoroutineDispatcher dispatcher = za.b_2.b();
                    ServiceContainer serviceContainer = (ServiceContainer) this.module;
                    AppComponent container = serviceContainer.container;
                    // createAuthRepository returns a new ChannelTheme on every call. This object,
                    // the SearchUseCases and the AccountAssetHolder below therefore each get their
                    // own.
                    ChannelTheme channelTheme = new ChannelTheme(
                            (AccountRepository) container.appDataSourceProvider.get(),
                            AppComponent.createAuthRepository(container)
                    );
                    // Reuse the provider when it already is lazy, otherwise wrap it
                    pc.a playback = appComponent.playbackProvider;
                    // requireNonNull makes an unassigned playbackProvider fail here with
                    // NullPointerException before db.a is constructed.
                    wa.a lazyPlayback = playback instanceof wa.a
                            ? (wa.a) playback
                            : new db.a(Objects.requireNonNull(playback));
                    // Arguments are positional and evaluated left to right, so every get() below
                    // runs in the order written. The two ContentFlowSource instances differ only
                    // in their second value (2 and 4). Swapping them swaps what the ViewModel
                    // receives in those slots.
                    return new BrightcoveViewModel(
                            dispatcher,
                            serviceContainer.viewModelStore,
                            channelTheme,
                            lazyPlayback,
                            (PlayerConfigSource) appComponent.playerConfigSourceProvider.get(),
                            ServiceContainer.createListRepository(serviceContainer),
                            (AnalyticsSource) appComponent.analyticsSourceProvider.get(),
                            new SearchUseCases(AppComponent.createAuthRepository(container)),
                            new AccountAssetHolder(
                                    AppComponent.createAuthRepository(container),
                                    (AccountRepository) container.appDataSourceProvider.get(),
                                    AppComponent.createUserProfileRepository(container)
                            ),
                            new ContentFlowSource(
                                    (ContentRepository) container.contentRepositoryProvider.get(), 2
                            ),
                            AppComponent.createRouteFactory(appComponent),
                            new ContentFlowSource(
                                    (ContentRepository) container.contentRepositoryProvider.get(), 4
                            )
                    );
                }
                case 1: {
                    ServiceContainer serviceContainer = (ServiceContainer) this.module;
                    // The four DownloadsSource instances differ only in their second value, passed
                    // as 0, 1, 3, 2. The constructor takes them by position, so this order has to
                    // stay.
                    return new DownloadsScreenViewModel(
                            new DownloadsSource(
                                    (DownloadRepository) serviceContainer.container.downloadRepositoryProvider.get(), 0
                            ),
                            new DownloadsSource(
                                    (DownloadRepository) serviceContainer.container.downloadRepositoryProvider.get(), 1
                            ),
                            new DownloadsSource(
                                    (DownloadRepository) serviceContainer.container.downloadRepositoryProvider.get(), 3
                            ),
                            new DownloadsSource(
                                    (DownloadRepository) serviceContainer.container.downloadRepositoryProvider.get(), 2
                            )
                    );
                }
                case 2: {
                    ServiceContainer serviceContainer = (ServiceContainer) this.module;
                    // Three RouteFactory values are built here, with second values 2 (through
                    // createRouteFactory), 1 and 3. They share one type, so a swapped pair still
                    // compiles.
                    return new ElevateViewModel(
                            ServiceContainer.createListRepository(serviceContainer),
                            (AppStateHolder) appComponent.appStateHolderProvider.get(),
                            (AnalyticsSource) appComponent.analyticsSourceProvider.get(),
                            (SettingsStore) appComponent.settingsStoreProvider.get(),
                            new DownloadsSource(
                                    (DownloadRepository) serviceContainer.container.downloadRepositoryProvider.get(), 4
                            ),
                            AppComponent.createRouteFactory(appComponent),
                            new RouteFactory((RouteRepository) serviceContainer.container.routeRepositoryProvider.get(), 1),
                            new RouteFactory((RouteRepository) serviceContainer.container.routeRepositoryProvider.get(), 3),
                            (NavMenuToNavigationItemMapper) appComponent.navMenuMapperProvider.get(),
                            (RouteMapToSubNavigationItemMapper) appComponent.routeMapMapperProvider.get(),
                            new AccountPreferencesHolder(
                                    (AccountRepository) serviceContainer.container.appDataSourceProvider.get(),
                                    AppComponent.createUserProfileRepository(serviceContainer.container),
                                    2
                            )
                    );
                }
                case 3:
                    return new HelpAndTCViewModel(AppComponent.createRouteFactory(appComponent));
                case 4: {
                    AppComponent container = ((ServiceContainer) this.module).container;
                    // This ChannelTheme is built from the session source, not from the auth
                    // repository used in case 0. The argument types pick the constructor overload.
                    return new LoginViewModel(
                            new ChannelTheme(
                                    (AccountRepository) container.appDataSourceProvider.get(),
                                    (UserSessionSource) container.userSessionSourceProvider.get()
                            )
                    );
                }
                case 5:
                    return new MainScreenViewModel(
                            (ContainersStateManagerFactory) ((ServiceContainer) this.module)
                                    .containersStateManagerFactoryProvider.get(),
                            (AnalyticsSource) appComponent.analyticsSourceProvider.get(),
                            AppComponent.createRouteFactory(appComponent),
                            (NavMenuToNavigationItemMapper) appComponent.navMenuMapperProvider.get(),
                            (RouteMapToSubNavigationItemMapper) appComponent.routeMapMapperProvider.get()
                    );
                case 6:
                    // This index returns a ProfileMenuFactory with second value 1. Index 9 with
                    // providerId 0 passes 0 instead.
                    return new ProfileMenuFactory(this, 1);
                case 7:
                    return new MoreViewModel(
                            new RouteFactory(
                                    (RouteRepository) ((ServiceContainer) this.module).container.routeRepositoryProvider.get(), 0
                            )
                    );
                case 8: {
                    RouteFactory routeFactory = AppComponent.createRouteFactory(appComponent);
                    AppComponent container = ((ServiceContainer) this.module).container;
                    return new MyAccountViewModel(
                            routeFactory,
                            new AccountHolder(
                                    (AccountRepository) container.appDataSourceProvider.get(),
                                    AppComponent.createUserProfileRepository(container),
                                    (UserSessionSource) container.userSessionSourceProvider.get()
                            )
                    );
                }
                case 9:
                    return new OnboardingViewModel(
                            new SearchUseCases(
                                    (AnalyticsSource) ((ServiceContainer) this.module).container.analyticsSourceProvider.get()
                            )
                    );
                case 10: {
                    AppComponent container = ((ServiceContainer) this.module).container;
                    return new ProfileMenuViewModel(
                            new ProfileMenuRepository(
                                    (AccountRepository) container.appDataSourceProvider.get(),
                                    (UserSessionSource) container.userSessionSourceProvider.get(),
                                    new SearchUseCases(container.createLocalDataSource()),
                                    AppComponent.createAuthRepository(container)
                            ),
                            AppComponent.createRouteFactory(appComponent)
                    );
                }
                case 11: {
                    AnalyticsSource analyticsSource = (AnalyticsSource) appComponent.analyticsSourceProvider.get();
                    RouteFactory routeFactory = AppComponent.createRouteFactory(appComponent);
                    AppComponent container = ((ServiceContainer) this.module).container;
                    // Arguments are positional. createUserProfileRepository runs six times in this
                    // call, so each holder gets its own repository and its own local data source.
                    // The two AccountPreferencesHolder values differ only in their last value, 0
                    // and 1.
                    return new ProfileViewModel(
                            analyticsSource,
                            routeFactory,
                            new SearchUseCases(AppComponent.createUserProfileRepository(container), 0),
                            new AccountAssetHolder(
                                    AppComponent.createAuthRepository(container),
                                    (AccountRepository) container.appDataSourceProvider.get(),
                                    AppComponent.createUserProfileRepository(container)
                            ),
                            new AccountPreferencesHolder(
                                    (AccountRepository) container.appDataSourceProvider.get(),
                                    AppComponent.createUserProfileRepository(container),
                                    0
                            ),
                            new ProfilePreferencesUpdater(
                                    (AccountRepository) container.appDataSourceProvider.get(),
                                    AppComponent.createUserProfileRepository(container)
                            ),
                            new AccountPreferencesHolder(
                                    (AccountRepository) container.appDataSourceProvider.get(),
                                    AppComponent.createUserProfileRepository(container),
                                    1
                            ),
                            new ProfileFlowSource(
                                    (RouteRepository) container.routeRepositoryProvider.get(),
                                    AppComponent.createUserProfileRepository(container)
                            )
                    );
                }
                case 12:
                    return new ProgramListViewModel(
                            new ContentFlowSource(
                                    (ContentRepository) ((ServiceContainer) this.module).container.contentRepositoryProvider.get(), 1
                            ),
                            AppComponent.createRouteFactory(appComponent),
                            (AnalyticsSource) appComponent.analyticsSourceProvider.get()
                    );
                case 13: {
                    Application application = s8.a.y(appComponent.module.a);
                    uc.f_2.Z0(application);
                    DeviceType deviceType = (DeviceType) appComponent.deviceTypeProvider.get();
                    // Reuse the provider when it already is lazy, otherwise wrap it
                    pc.a playback = appComponent.playbackProvider;
                    wa.a lazyPlayback = playback instanceof wa.a
                            ? (wa.a) playback
                            : new db.a(Objects.requireNonNull(playback));
                    return new SBTLivePlayerViewModel(
                            application,
                            deviceType,
                            lazyPlayback,
                            AppComponent.createRouteFactory(appComponent),
                            new ContentFlowSource(
                                    (ContentRepository) ((ServiceContainer) this.module).container.contentRepositoryProvider.get(), 6
                            ),
                            za.b_2.b()
                    );
                }
                case 14: {
                    ServiceContainer serviceContainer = (ServiceContainer) this.module;
                    return new SubscriptionPlanViewModel(
                            ServiceContainer.createListRepository(serviceContainer),
                            new SearchUseCases(
                                    (PurchaseRepository) serviceContainer.container.purchaseRepositoryProvider.get()
                            )
                    );
                }
                case 15:
                    return new WebLoginViewModel(
                            new ListRepository(
                                    (AccountRepository) ((ServiceContainer) this.module).container.appDataSourceProvider.get(), 0
                            )
                    );
            }
        }
        // Only the branch for a non-zero providerId can reach this, for any index outside 0–15.
        // The providerId 0 branch returns or throws earlier.
        throw new AssertionError(index);
    }
}
