/*
 * Builds ShowDetailViewModel instances for a ViewModelProvider. It combines the page data given at
 * construction with providers assembled from the dependency graph. The graph is reached through
 * dependencies.component: its module is cast to ViewModelComponent, whose appComponent exposes the
 * data-source providers. Several providers are built directly around repositories from those
 * sources, each with its own int argument. modelClass is not consulted, so the result is always a
 * ShowDetailViewModel cast to T.
 */
package app.showdetail;

import app.account.LocalDataSourceHolder;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.usecase.ChannelTheme;

import app.di.AppComponent;
import app.di.ViewModelFactoryProvider;
import app.di.StateHolderC;
import app.di.ViewModelComponent;

import repository.AccountRepository;
import app.account.AnonymousAccountRepository;

import app.share.ShareManager;

import tv.accedo.elevate.domain.model.cms.Page;

import app.flow.ListRepository;
import app.flow.ActionHandler;

public final class ShowDetailViewModelFactory implements ViewModelProvider.Factory {
    public final StateHolderC dependencies;

    public final Page page;

    public final String pageId;

    public final String pageSlug;

    public final String pageTitle;

    public final boolean refreshOnStart;

    public ShowDetailViewModelFactory(
            StateHolderC dependencies,
            Page page,
            String pageId,
            String pageSlug,
            String pageTitle,
            boolean refreshOnStart
    ) {
        this.dependencies = dependencies;
        this.page = page;
        this.pageId = pageId;
        this.pageSlug = pageSlug;
        this.pageTitle = pageTitle;
        this.refreshOnStart = refreshOnStart;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        // Ignores the extras, so both overloads build the same view model.
        return create(modelClass);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        ViewModelFactoryProvider component = this.dependencies.component;
        AppComponent appComponent = ((ViewModelComponent) component.module).appComponent;
        // Calls get() on a provider each time create runs; whether that returns a shared object
        // depends on the provider.
        LocalDataSourceHolder localDataSource = (LocalDataSourceHolder) appComponent.userSessionSourceProvider.get();
        AccountRepository accountRepository = (AccountRepository) appComponent.appDataSourceProvider.get();
        // Pairs the user-session source with the app data source, both taken from the module's
        // appComponent.
        ChannelTheme channelProvider = new ChannelTheme(localDataSource, accountRepository);
        ViewModelComponent viewModelComponent = (ViewModelComponent) component.module;
        ListRepository userProvider = ViewModelComponent.createUserProvider(viewModelComponent);
        AppComponent sharedComponent = viewModelComponent.appComponent;
        ChannelTheme primaryChannelTheme = AppComponent.createAuthRepository(sharedComponent);
        ChannelTheme secondaryChannelTheme = AppComponent.createUserProfileRepository(sharedComponent);
        // Joins the repository fields of the two themes built just above; those themes are used
        // only for this.
        ChannelTheme videoProvider = new ChannelTheme(primaryChannelTheme.repository, secondaryChannelTheme.repository);
        ChannelTheme appDataProvider = ViewModelComponent.createAppDataRepository(viewModelComponent);
        // myListProvider, epgServiceProvider and detailsProvider all wrap the
        // appDataSourceProvider source and differ only in their int argument. The ActionHandler
        // instances below likewise all wrap contentRepositoryProvider.
        ListRepository myListProvider = new ListRepository(
                (AccountRepository) viewModelComponent.appComponent.appDataSourceProvider.get(), 4);
        ActionHandler accountProvider = new ActionHandler(
                (AnonymousAccountRepository) viewModelComponent.appComponent.contentRepositoryProvider.get(), 7);
        ListRepository settingsProvider = ViewModelComponent.createSettingsProvider(viewModelComponent);
        ListRepository searchServiceProvider = ViewModelComponent.createAccountProvider(viewModelComponent);
        ListRepository epgServiceProvider = new ListRepository(
                (AccountRepository) viewModelComponent.appComponent.appDataSourceProvider.get(), 3);
        ActionHandler favoritesServiceProvider = new ActionHandler(
                (AnonymousAccountRepository) viewModelComponent.appComponent.contentRepositoryProvider.get(), 3);
        ActionHandler providerProvider = new ActionHandler(
                (AnonymousAccountRepository) viewModelComponent.appComponent.contentRepositoryProvider.get(), 2);
        ListRepository detailsProvider = new ListRepository(
                (AccountRepository) viewModelComponent.appComponent.appDataSourceProvider.get(), 5);
        // Is read through component.appComponent rather than the module's appComponent used for
        // the other providers.
        ShareManager shareManager = (ShareManager) component.appComponent.sessionStoreProvider.get();
        // Argument order matters: pageTitle is passed before pageSlug here, the reverse of this
        // factory's own constructor.
        return (T) new ShowDetailViewModel(
                this.page,
                this.pageId,
                this.pageTitle,
                this.pageSlug,
                this.refreshOnStart,
                channelProvider,
                userProvider,
                videoProvider,
                appDataProvider,
                myListProvider,
                accountProvider,
                settingsProvider,
                searchServiceProvider,
                epgServiceProvider,
                favoritesServiceProvider,
                providerProvider,
                detailsProvider,
                shareManager
        );
    }
}
