package app.ui.screens;

import app.ui.support.z_2;

import androidx.lifecycle.h1_2;
import androidx.lifecycle.k1_2;

import app.di.AppComponent;
import app.di.SearchPageViewModelFactory;
import app.di.SearchViewModelFactory;
import app.di.ViewModelComponent;
import app.di.ViewModelFactoryProvider;

import app.flow.ActionHandler;
import app.flow.AppConfigFlowProvider;

import app.screen.ScreenHolder;

import java.io.Serializable;

import j4.c_2;

import repository.AccountRepository2;

import search.SearchViewModel;

import usecase.SearchUseCases;

import tv.accedo.elevate.data.local.datasource.LocalDataSourceImpl;
import tv.accedo.elevate.domain.model.account.Profile;
import tv.accedo.elevate.domain.model.cms.Page;

/**
 * Factory for page view models: variant 0 builds a SearchPageViewModel,
 * any other variant a SearchViewModel.
 */
public final class CategoryViewModelFactory implements k1_2 {

    // 0 for SearchPageViewModel, otherwise SearchViewModel
    public final int variant;

    /**
     * Cast per variant: SearchPageViewModelFactory for 0, SearchViewModelFactory otherwise. A
     * mismatched object throws ClassCastException.
     */
    public final Object dependencies;
    public final Page page;
    public final String pageId;

    // Profile or search query, depending on variant
    public final Serializable extra;

    public CategoryViewModelFactory(Object dependencies, Page page, String pageId, Serializable extra, int variant) {
        this.variant = variant;
        this.dependencies = dependencies;
        this.page = page;
        this.pageId = pageId;
        this.extra = extra;
    }

    @Override
    public h1_2 a(Class cls, c_2 creationExtras) {
        // Both variants delegate to z_2.a with this factory.
        switch (this.variant) {
            case 0:
            return z_2.a(this, cls, creationExtras);
            default:
            return z_2.a(this, cls, creationExtras);
        }
    }

    @Override
    public h1_2 b(Class cls) {
        switch (this.variant) {
            case 0:
            {
                uc.f_2.a1(cls, "modelClass");
                SearchPageViewModelFactory component = (SearchPageViewModelFactory) dependencies;
                // For variant 0 extra must be a String; for other variants it must be a Profile.
                String query = (String) extra;
                AppComponent appComponent = ((ViewModelComponent) component.component.viewModelComponent).appComponent;
                AccountRepository2 repo = (AccountRepository2) appComponent.accountRepositoryProvider.get();
                ActionHandler actionHandler = new ActionHandler(repo, 0);
                return new SearchPageViewModel(page, pageId, query, actionHandler);
            }
            default:
            {
                uc.f_2.a1(cls, "modelClass");
                SearchViewModelFactory component = (SearchViewModelFactory) dependencies;
                Profile profile = (Profile) extra;
                // Get AppConfigFlowProvider
                ViewModelFactoryProvider viewModelComponent = component.component;
                // The config provider comes from the app module rather than the per-view-model
                // component.
                AppConfigFlowProvider configProvider = AppComponent.createRouteFactory(viewModelComponent.appModule);
                // Another provider: AccountRepository
                ViewModelComponent moduleComponent = (ViewModelComponent) viewModelComponent.viewModelComponent;
                AccountRepository2 repo = (AccountRepository2) moduleComponent.appComponent.accountRepositoryProvider.get();
                ActionHandler actionHandler = new ActionHandler(repo, 7);

                AppComponent appComponent = moduleComponent.appComponent;
                // Each SearchUseCases gets its own createLocalDataSource call rather than a shared
                // instance.
                SearchUseCases useCases1 = new SearchUseCases(appComponent.createLocalDataSource());
                ScreenHolder holderA = new ScreenHolder(useCases1, AppComponent.createAuthRepository(appComponent), 2);

                SearchUseCases useCases2 = new SearchUseCases(appComponent.createLocalDataSource());
                ScreenHolder holderB = new ScreenHolder(useCases2, AppComponent.createAuthRepository(appComponent), 0);

                LocalDataSourceImpl lds = appComponent.createLocalDataSource();
                SearchUseCases useCases3 = new SearchUseCases(lds);
                // useCases4 wraps useCases3, which wraps lds, so only the outer one reaches the
                // view model.
                SearchUseCases useCases4 = new SearchUseCases(useCases3);

                SearchUseCases useCases5 = new SearchUseCases(appComponent.createLocalDataSource());
                ScreenHolder holderC = new ScreenHolder(useCases5, AppComponent.createAuthRepository(appComponent), 1);

                // Return a SearchViewModel with all providers wired
                return new SearchViewModel(
                    page,
                    pageId,
                    profile,
                    configProvider,
                    actionHandler,
                    holderA,
                    holderB,
                    useCases4,
                    holderC
                );
            }
        }
    }
}
