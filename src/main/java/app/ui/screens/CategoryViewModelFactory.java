/*
 * Builds page view models from a dependency graph passed in as an untyped object, choosing the
 * branch by variant. Each create call resolves fresh dependencies from that graph. Variant 0 wraps
 * a content repository in an action handler and passes it, with a query string, to the page view
 * model. Any other variant assembles a profile-scoped view model from a route factory, an action
 * handler and several use-case holders. The casts of dependencies and extra must match the
 * variant, or create throws ClassCastException.
 */
package app.ui.screens;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.di.AppComponent;
import app.di.StateHolderA;
import app.di.StateHolderE;
import app.di.ViewModelComponent;
import app.di.ViewModelFactoryProvider;

import app.flow.ActionHandler;
import app.flow.RouteFactory;

import app.screen.ScreenHolder;

import java.io.Serializable;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.account.AnonymousAccountRepository;

import search.SearchViewModel;

import domain.SearchUseCases;
import session.SessionManager;

import tv.accedo.elevate.data.local.datasource.LocalDataSourceImpl;
import tv.accedo.elevate.domain.model.account.Profile;
import tv.accedo.elevate.domain.model.cms.Page;

/**
 * Factory for page view models: variant 0 builds a SearchPageViewModel,
 * any other variant a SearchViewModel.
 */
public final class CategoryViewModelFactory implements ViewModelProvider.Factory {

    // 0 for SearchPageViewModel, otherwise SearchViewModel
    public final int variant;

    /**
     * Must be a StateHolderA for variant 0 and a StateHolderE for any other variant; the type is
     * only checked by the cast inside create.
     */
    public final Object dependencies;
    public final Page page;
    public final String pageId;

    // Profile or search query, depending on variant
    public final Serializable extra;

    /**
     * The constructor only stores its arguments, so a dependency or extra of the wrong type fails
     * later in create, not here.
     */
    public CategoryViewModelFactory(Object dependencies, Page page, String pageId, Serializable extra, int variant) {
        this.variant = variant;
        this.dependencies = dependencies;
        this.page = page;
        this.pageId = pageId;
        this.extra = extra;
    }

    @Override
    public ViewModel create(Class cls, CreationExtras creationExtras) {
        // Both branches ignore creationExtras and defer to the single-argument create, where the
        // variant actually selects the branch.
        switch (this.variant) {
            case 0:
            return create(cls);
            default:
            return create(cls);
        }
    }

    @Override
    public ViewModel create(Class cls) {
        switch (this.variant) {
            case 0:
            {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cls, "modelClass");
                // The AppComponent is reached through the holder's component module, which must be
                // a ViewModelComponent for the cast to succeed.
                StateHolderA component = (StateHolderA) dependencies;
                String query = (String) extra;
                AppComponent appComponent = ((ViewModelComponent) component.component.module).appComponent;
                AnonymousAccountRepository repo = (AnonymousAccountRepository) appComponent.contentRepositoryProvider.get();
                // This branch passes 0 to ActionHandler, while the other branch passes 7 over the
                // same kind of repository.
                ActionHandler actionHandler = new ActionHandler(repo, 0);
                return new SearchPageViewModel(page, pageId, query, actionHandler);
            }
            default:
            {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cls, "modelClass");
                StateHolderE component = (StateHolderE) dependencies;
                Profile profile = (Profile) extra;
                // Get AppConfigFlowProvider
                ViewModelFactoryProvider viewModelComponent = component.component;
                // The route factory is built from the provider's own appComponent field, while the
                // repository and data sources below come from the module's appComponent.
                RouteFactory configProvider = AppComponent.createRouteFactory(viewModelComponent.appComponent);
                // Another provider: AccountRepository
                ViewModelComponent moduleComponent = (ViewModelComponent) viewModelComponent.module;
                AnonymousAccountRepository repo = (AnonymousAccountRepository) moduleComponent.appComponent.contentRepositoryProvider.get();
                ActionHandler actionHandler = new ActionHandler(repo, 7);

                AppComponent appComponent = moduleComponent.appComponent;
                SearchUseCases useCases1 = new SearchUseCases(appComponent.createLocalDataSource());
                // Three ScreenHolders are built the same way, each from its own
                // createLocalDataSource call, its own use cases and a fresh createAuthRepository
                // call. They differ only in their last argument: 2, 0 and 1.
                ScreenHolder holderA = new ScreenHolder(useCases1, (SessionManager) AppComponent.createAuthRepository(appComponent).repository, 2);

                SearchUseCases useCases2 = new SearchUseCases(appComponent.createLocalDataSource());
                ScreenHolder holderB = new ScreenHolder(useCases2, (SessionManager) AppComponent.createAuthRepository(appComponent).repository, 0);

                LocalDataSourceImpl lds = appComponent.createLocalDataSource();
                SearchUseCases useCases3 = new SearchUseCases(lds);
                // useCases4 wraps another SearchUseCases instead of a data source, and this
                // wrapped instance is what the view model receives.
                SearchUseCases useCases4 = new SearchUseCases(useCases3);

                SearchUseCases useCases5 = new SearchUseCases(appComponent.createLocalDataSource());
                ScreenHolder holderC = new ScreenHolder(useCases5, (SessionManager) AppComponent.createAuthRepository(appComponent).repository, 1);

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
