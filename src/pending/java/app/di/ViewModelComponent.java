package app.di;

import com.google.common.collect.ImmutableSet;

import app.flow.ListRepository;
import app.repository.AccountRepository;
import app.repository.ProductRepository;
import app.usecase.ChannelTheme;

/**
 * Holds one provider per activity-level factory, each built from a ViewModelFactoryProvider with
 * providerId 0. The index passed decides what each one builds, not the field name.
 */
public final class ViewModelComponent implements za.a,
        za.h_2, cb.a, AppDependencies,
        yi.a,
        dj.a,
        ak.a1_2,
        nk.a,
        xk.a {
    public final AppComponent appComponent;

    public final ActivityComponent moduleBridge;

    public pc.a defaultProvider;

    public pc.a myAccountProvider;

    public pc.a loginProvider;

    public pc.a moreProvider;

    public pc.a mainScreenProvider;

    public pc.a elevateProvider;

    public pc.a downloadsScreenProvider;

    public pc.a helpAndTcProvider;

    public pc.a brightcoveProvider;

    public pc.a profileMenuProvider;

    public ViewModelComponent(AppComponent appComponent, ActivityComponent moduleBridge) {
        this.appComponent = appComponent;
        this.moduleBridge = moduleBridge;
        // this is handed to each ViewModelFactoryProvider as its module while the constructor is
        // still running. Indices 0–9 are each used once. Index 9 is assigned before index 8, so
        // the pairing comes from the index argument, not from line position.
        this.brightcoveProvider = db.c_2.a(
                new ViewModelFactoryProvider(appComponent, this, 0, 0)
        );
        this.downloadsScreenProvider = db.c_2.a(
                new ViewModelFactoryProvider(appComponent, this, 1, 0)
        );
        this.elevateProvider = db.c_2.a(
                new ViewModelFactoryProvider(appComponent, this, 2, 0)
        );
        this.helpAndTcProvider = db.c_2.a(
                new ViewModelFactoryProvider(appComponent, this, 3, 0)
        );
        this.loginProvider = db.c_2.a(
                new ViewModelFactoryProvider(appComponent, this, 4, 0)
        );
        this.mainScreenProvider = db.c_2.a(
                new ViewModelFactoryProvider(appComponent, this, 5, 0)
        );
        this.moreProvider = db.c_2.a(
                new ViewModelFactoryProvider(appComponent, this, 6, 0)
        );
        this.defaultProvider = db.c_2.a(
                new ViewModelFactoryProvider(appComponent, this, 7, 0)
        );
        this.profileMenuProvider = db.c_2.a(
                new ViewModelFactoryProvider(appComponent, this, 9, 0)
        );
        this.myAccountProvider = db.c_2.a(
                new ViewModelFactoryProvider(appComponent, this, 8, 0)
        );
    }

    /**
     * Each call builds a new ListRepository. This helper and the two ListRepository helpers below
     * differ only in their second value: 4, 5 and 1.
     */
    public static ListRepository createAccountProvider(ViewModelComponent viewModelComponent) {
        return new ListRepository(
                (AccountRepository) viewModelComponent.appComponent.appDataSourceProvider.get(),
                4
        );
    }

    public static ListRepository createSettingsProvider(ViewModelComponent viewModelComponent) {
        return new ListRepository(
                (AccountRepository) viewModelComponent.appComponent.appDataSourceProvider.get(),
                5
        );
    }

    /**
     * The ProductRepository argument selects the two-argument ChannelTheme constructor. Each call
     * returns a new instance.
     */
    public static ChannelTheme createAppDataRepository(ViewModelComponent viewModelComponent) {
        return new ChannelTheme(
                (AccountRepository) viewModelComponent.appComponent.appDataSourceProvider.get(),
                (ProductRepository) viewModelComponent.appComponent.productRepositoryProvider.get()
        );
    }

    public static ListRepository createUserProvider(ViewModelComponent viewModelComponent) {
        return new ListRepository(
                (AccountRepository) viewModelComponent.appComponent.appDataSourceProvider.get(),
                1
        );
    }

    @Override
    public final ImmutableSet getViewModelKeys() {
        return ImmutableSet.of(
                "tv.accedo.elevate.feature.player.brightcove.BrightcoveViewModel",
                "tv.accedo.elevate.feature.downloads.DownloadsScreenViewModel",
                "tv.accedo.elevate.app.ElevateViewModel",
                "tv.accedo.elevate.feature.helpandtc.HelpAndTCViewModel",
                "tv.accedo.elevate.feature.login.LoginViewModel",
                "tv.accedo.elevate.app.ui.main.MainScreenViewModel",
                new String[]{
                        "tv.accedo.elevate.feature.more.MoreViewModel",
                        "tv.accedo.elevate.feature.myaccount.MyAccountViewModel",
                        "tv.accedo.elevate.feature.onboarding.OnboardingViewModel",
                        "tv.accedo.elevate.feature.profile.ProfileMenuViewModel",
                        "tv.accedo.elevate.feature.profile.ProfileViewModel",
                        "tv.accedo.elevate.feature.cyneren.ProgramListViewModel",
                        "tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel",
                        "tv.accedo.elevate.feature.billing.SubscriptionPlanViewModel",
                        "tv.accedo.elevate.feature.weblogin.WebLoginViewModel"
                }
        );
    }
}
