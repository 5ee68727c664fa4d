package app.showdetail;

import app.account.LocalDataSourceHolder;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import channel.ChannelTheme;

import app.di.AppComponent;
import di.ComponentHolder;
import app.di.StateHolderC;
import app.di.ViewModelComponent;

import repository.AccountRepository;
import repository.UserRepository;

import sharing.ShareManager;

import tv.accedo.elevate.domain.model.cms.Page;

import usecase.AccountUseCase;
import usecase.UserUseCase;

/**
 * Builds ShowDetailViewModel from the page arguments and the dependency component. modelClass is
 * never consulted, and the unchecked cast moves any mismatch to the caller. Use this factory only
 * for ShowDetailViewModel.
 */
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
        // The default implementation forwards to create(Class), so extras are not used.
        return ViewModelProvider.Factory.super.create(modelClass, extras);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // Every create call builds new channel, user and account use-case objects rather than
        // reusing earlier ones.
        ComponentHolder component = this.dependencies.component;
        AppComponent appComponent = ((ViewModelComponent) component.viewModelComponent).appComponent;
        LocalDataSourceHolder localDataSource = (LocalDataSourceHolder) appComponent.localDataSourceProvider.get();
        AccountRepository accountRepository = (AccountRepository) appComponent.accountRepositoryProvider.get();
        ChannelTheme channelProvider = new ChannelTheme(localDataSource, accountRepository);
        ViewModelComponent viewModelComponent = (ViewModelComponent) component.viewModelComponent;
        UserUseCase userProvider = ViewModelComponent.createUserProvider(viewModelComponent);
        AppComponent sharedComponent = viewModelComponent.appComponent;
        ChannelTheme primaryChannelTheme = AppComponent.createPrimaryChannelTheme(sharedComponent);
        ChannelTheme secondaryChannelTheme = AppComponent.createSecondaryChannelTheme(sharedComponent);
        ChannelTheme videoProvider = new ChannelTheme(primaryChannelTheme, secondaryChannelTheme);
        ChannelTheme appDataProvider = ViewModelComponent.createAppDataProvider(viewModelComponent);
        // The same repository type is wrapped several times with different integer arguments. Only
        // the integer tells these providers apart, so keep each pairing with its constructor slot.
        AccountUseCase myListProvider = new AccountUseCase(
                (AccountRepository) viewModelComponent.appComponent.accountRepositoryProvider.get(), 4);
        UserUseCase accountProvider = new UserUseCase(
                (UserRepository) viewModelComponent.appComponent.userRepositoryProvider.get(), 7);
        UserUseCase settingsProvider = ViewModelComponent.createSettingsProvider(viewModelComponent);
        UserUseCase searchServiceProvider = ViewModelComponent.createSearchServiceProvider(viewModelComponent);
        AccountUseCase epgServiceProvider = new AccountUseCase(
                (AccountRepository) viewModelComponent.appComponent.accountRepositoryProvider.get(), 3);
        UserUseCase favoritesServiceProvider = new UserUseCase(
                (UserRepository) viewModelComponent.appComponent.userRepositoryProvider.get(), 3);
        UserUseCase providerProvider = new UserUseCase(
                (UserRepository) viewModelComponent.appComponent.userRepositoryProvider.get(), 2);
        AccountUseCase detailsProvider = new AccountUseCase(
                (AccountRepository) viewModelComponent.appComponent.accountRepositoryProvider.get(), 5);
        // Taken from component.appComponent directly, not through viewModelComponent.
        ShareManager shareManager = (ShareManager) component.appComponent.shareManagerProvider.get();
        // pageTitle comes before pageSlug here, which is the reverse of this factory's own
        // constructor. Keep this order matched to ShowDetailViewModel's parameters.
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
