/*
 * Serves as the activity-level component. It wires ten activity-scoped providers by index into
 * ViewModelFactoryProvider, and lets Hilt create view models through a key set and a builder for
 * the view-model-level ServiceContainer. The static create methods build small repositories from
 * the shared app data source on each call. The parent AppComponent and ActivityComponent are fixed
 * at construction and passed on to every ServiceContainer built here.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.SingleCheck;

import app.flow.ListRepository;
import repository.AccountRepository;
import app.usecase.ChannelTheme;

public final class ViewModelComponent implements DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent,
        dagger.hilt.android.components.ActivityComponent {
    public final AppComponent appComponent;

    /**
     * The retained component that built this one; it is passed unchanged into each
     * ServiceContainer.
     */
    public final ActivityComponent moduleBridge;

    public javax.inject.Provider defaultProvider;

    public javax.inject.Provider myAccountProvider;

    public javax.inject.Provider loginProvider;

    public javax.inject.Provider moreProvider;

    public javax.inject.Provider mainScreenProvider;

    public javax.inject.Provider elevateProvider;

    public javax.inject.Provider downloadsScreenProvider;

    public javax.inject.Provider helpAndTcProvider;

    public javax.inject.Provider brightcoveProvider;

    public javax.inject.Provider profileMenuProvider;

    public ViewModelComponent(AppComponent appComponent, ActivityComponent moduleBridge) {
        this.appComponent = appComponent;
        this.moduleBridge = moduleBridge;
        // Every provider here uses providerId 0, so ViewModelFactoryProvider takes its activity
        // branch and the index picks the object. Index 0 yields a DownloadsScreenFactory, as do 1
        // and 6; indices 2 to 8 yield the StateHolder classes and 9 a ScopedProviderFactory.
        // SingleCheck keeps the first result and returns it from later get() calls, without
        // locking.
        this.brightcoveProvider = SingleCheck.provider(
                new ViewModelFactoryProvider(appComponent, this, 0, 0)
        );
        this.downloadsScreenProvider = SingleCheck.provider(
                new ViewModelFactoryProvider(appComponent, this, 1, 0)
        );
        this.elevateProvider = SingleCheck.provider(
                new ViewModelFactoryProvider(appComponent, this, 2, 0)
        );
        this.helpAndTcProvider = SingleCheck.provider(
                new ViewModelFactoryProvider(appComponent, this, 3, 0)
        );
        this.loginProvider = SingleCheck.provider(
                new ViewModelFactoryProvider(appComponent, this, 4, 0)
        );
        this.mainScreenProvider = SingleCheck.provider(
                new ViewModelFactoryProvider(appComponent, this, 5, 0)
        );
        this.moreProvider = SingleCheck.provider(
                new ViewModelFactoryProvider(appComponent, this, 6, 0)
        );
        this.defaultProvider = SingleCheck.provider(
                new ViewModelFactoryProvider(appComponent, this, 7, 0)
        );
        // profileMenuProvider takes index 9 and is assigned before myAccountProvider with 8; the
        // assignment order does not change which object each index yields.
        this.profileMenuProvider = SingleCheck.provider(
                new ViewModelFactoryProvider(appComponent, this, 9, 0)
        );
        this.myAccountProvider = SingleCheck.provider(
                new ViewModelFactoryProvider(appComponent, this, 8, 0)
        );
    }

    /**
     * Each of these create methods returns a new object per call over the single app data source
     * object that appDataSourceProvider shares. The ListRepository methods differ only in the int
     * they pass: 4 here, 5 and 1 below.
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
     * Builds a two-argument ChannelTheme over the shared app data source and the shared product
     * repository; the product repository is passed as returned, without a cast.
     */
    public static ChannelTheme createAppDataRepository(ViewModelComponent viewModelComponent) {
        return new ChannelTheme(
                (AccountRepository) viewModelComponent.appComponent.appDataSourceProvider.get(),
                viewModelComponent.appComponent.productRepositoryProvider.get()
        );
    }

    public static ListRepository createUserProvider(ViewModelComponent viewModelComponent) {
        return new ListRepository(
                (AccountRepository) viewModelComponent.appComponent.appDataSourceProvider.get(),
                1
        );
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Hilt matches a requested view model class name against getViewModelKeys() and, on a
        // match, creates it through a component from getViewModelComponentBuilder(); both methods
        // are called again on every call here.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                getViewModelKeys(), getViewModelComponentBuilder());
    }

    /** Builds the ViewModel component (ServiceContainer) around the view model's SavedStateHandle. */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilder() {
            // Each call to getViewModelComponentBuilder returns a new builder, so handles from
            // different view models never share this field.
            private SavedStateHandle handle;

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
                handle = savedStateHandle;
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
                // The lifecycle argument is dropped; only the handle reaches ServiceContainer.
                return this;
            }

            @Override
            public dagger.hilt.android.components.ViewModelComponent build() {
                // If savedStateHandle was never called, handle is still null and is passed on as
                // null.
                return new ServiceContainer(appComponent, moduleBridge, handle);
            }
        };
    }

    @Override
    public final ImmutableSet<String> getViewModelKeys() {
        // Guava's overload of ImmutableSet.of that takes six elements plus varargs gives fifteen
        // keys in this order, and a duplicate name would be kept once. A view model whose class
        // name is absent is not served by the factory from getHiltInternalFactoryFactory.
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
