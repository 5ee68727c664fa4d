/*
 * ViewModelProvider.Factory that builds a ChannelDetailViewModel for one page and time window. The
 * page, its id, title, start time and end time come from the constructor. The repositories and the
 * share manager are fetched or assembled from the component held by the StateHolderD on each
 * create call. Both create overloads end in the single-argument method.
 */
package app.detail2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import repository.AccountRepository;
import app.account.AnonymousAccountRepository;
import app.di.AppComponent;
import app.di.StateHolderD;
import app.di.ViewModelComponent;
import app.di.ViewModelFactoryProvider;
import app.flow.ChannelRepository;
import app.flow.ListRepository;
import app.share.ShareManager;
import app.usecase.ChannelTheme;

import tv.accedo.elevate.domain.model.cms.Page;

public final class PlayerViewModelFactory implements ViewModelProvider.Factory {
    public final Page page;
    public final long endTime;
    public final long startTime;
    public final String pageId;
    public final String pageTitle;
    public final StateHolderD repository;
    /**
     * Always false; passed through as the view model's loading argument.
     */
    public final boolean loading;

    public PlayerViewModelFactory(StateHolderD repository, Page page, String pageId, String pageTitle, long startTime, long endTime) {
        this.repository = repository;
        this.page = page;
        this.pageId = pageId;
        this.pageTitle = pageTitle;
        this.startTime = startTime;
        this.endTime = endTime;
        this.loading = false;
    }

    /**
     * The extras are ignored, so creation depends only on the fields set in the constructor.
     */
    public ViewModel create(Class modelClass, androidx.lifecycle.viewmodel.CreationExtras extras) {
        return create(modelClass);
    }

    public ViewModel create(Class modelClass) {
        // Any requested class yields a ChannelDetailViewModel; only a null modelClass is rejected,
        // by the Kotlin null check throwing.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Page page2 = this.page;
        String pageId2 = this.pageId;
        String pageTitle2 = this.pageTitle;
        long startTime2 = this.startTime;
        long endTime2 = this.endTime;
        boolean loading2 = this.loading;
        // The module of this one component serves as the ViewModelComponent for the user, app
        // data, account and settings providers. Its appComponent supplies the context for
        // ShareManager.
        ViewModelFactoryProvider provider2 = this.repository.component;
        ListRepository userProfileRepository = ViewModelComponent.createUserProvider((ViewModelComponent) provider2.module);
        ViewModelComponent viewModelComponent = (ViewModelComponent) provider2.module;
        AppComponent viewModelComponent2 = viewModelComponent.appComponent;
        ChannelTheme authRepository = AppComponent.createAuthRepository(viewModelComponent2);
        ChannelTheme userProfileRepository2 = AppComponent.createUserProfileRepository(viewModelComponent2);
        // The merged theme pairs the repository field of the auth result with the repository field
        // of the user profile result.
        ChannelTheme mergedProfile = new ChannelTheme(authRepository.repository,userProfileRepository2.repository);
        ChannelTheme appDataRepository = ViewModelComponent.createAppDataRepository(viewModelComponent);
        AnonymousAccountRepository accountRepository = (AnonymousAccountRepository) viewModelComponent.appComponent.contentRepositoryProvider.get();
        AccountRepository newAccountRepository = (AccountRepository) viewModelComponent.appComponent.appDataSourceProvider.get();
        // The subscription repository is built from the anonymous account repository and a new
        // ListRepository over the app data source.
        ListRepository listRepository = new ListRepository(newAccountRepository,6);
        ChannelRepository subscriptionRepository = new ChannelRepository(accountRepository, listRepository,1);
        ListRepository shareProviderRepository = ViewModelComponent.createAccountProvider(viewModelComponent);
        ListRepository deviceRepository = ViewModelComponent.createSettingsProvider(viewModelComponent);
        ShareManager shareManager = new ShareManager(provider2.appComponent.context);
        return new ChannelDetailViewModel(page2, pageId2, pageTitle2, startTime2, endTime2, loading2, userProfileRepository, mergedProfile, appDataRepository,  subscriptionRepository,shareProviderRepository, deviceRepository,shareManager);
    }
}
