/*
 * Builds a MediaDetailViewModel for the ViewModelProvider. Page, tab id and auto-play flag come
 * from the constructor, and every collaborator is created or fetched from the dependency graph
 * reached through component.component.module and its appComponent. Each create call builds new
 * handlers, repositories and a ShareManager, and asks the providers again, so nothing is cached in
 * the factory. The overload taking CreationExtras ignores the extras and delegates to the
 * one-argument create.
 */
package app.moviedetail;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.di.AppComponent;

import app.di.StateHolderB;

import app.di.ViewModelComponent;

import app.flow.ActionHandler;

import app.flow.ChannelRepository;

import app.flow.ListRepository;

import app.account.AnonymousAccountRepository;

import repository.AccountRepository;

import kotlin.jvm.internal.Intrinsics;

import app.share.ShareManager;

import app.usecase.ChannelTheme;

import tv.accedo.elevate.domain.model.cms.Page;

public final class MovieDetailViewModelFactory implements ViewModelProvider.Factory {
   public final StateHolderB component;
   public final Page page;
   public final String tabId;
   public final boolean autoPlay;

   public MovieDetailViewModelFactory(StateHolderB component, Page page, String tabId, boolean autoPlay) {
      this.component = component;
      this.page = page;
      this.tabId = tabId;
      this.autoPlay = autoPlay;
   }

   @Override
   public final ViewModel create(Class modelClass, CreationExtras extras) {
      return create(modelClass);
   }

   @Override
   public final ViewModel create(Class modelClass) {
      // A null modelClass is rejected before any dependency is built. The class is not otherwise
      // used, so any class gets a MediaDetailViewModel.
      Intrinsics.checkNotNullParameter(modelClass, "modelClass");
      Page page = this.page;
      String tabId = this.tabId;
      boolean autoPlay = this.autoPlay;
      // Fails with ClassCastException if the module is not a ViewModelComponent.
      ViewModelComponent viewModelComponent = (ViewModelComponent)this.component.component.module;
      ListRepository actionHandler = ViewModelComponent.createUserProvider(viewModelComponent);
      ViewModelComponent provider = viewModelComponent;
      AppComponent appComponent = provider.appComponent;
      ChannelTheme primaryTheme = AppComponent.createAuthRepository(appComponent);
      ChannelTheme secondaryTheme = AppComponent.createUserProfileRepository(appComponent);
      // A new theme built from the repository fields of the two themes above.
      ChannelTheme combinedTheme = new ChannelTheme(primaryTheme.repository, secondaryTheme.repository);
      ChannelTheme channelTheme = ViewModelComponent.createAppDataRepository(provider);
      // contentRepositoryProvider and appDataSourceProvider are each read twice in this method;
      // whether both reads give one instance depends on those providers.
      AnonymousAccountRepository accountRepository2 = (AnonymousAccountRepository)provider.appComponent.contentRepositoryProvider.get();
      AccountRepository accountRepository = (AccountRepository)provider.appComponent.appDataSourceProvider.get();
      ListRepository accountHandler = new ListRepository(accountRepository, 6);
      ChannelRepository channelRepository = new ChannelRepository(accountRepository2, accountHandler, 0);
      ListRepository assetHandler = ViewModelComponent.createAccountProvider(provider);
      ListRepository mediaHandler = ViewModelComponent.createSettingsProvider(provider);
      AnonymousAccountRepository otherAccountRepository = (AnonymousAccountRepository)provider.appComponent.contentRepositoryProvider.get();
      ActionHandler otherAccountHandler = new ActionHandler(otherAccountRepository, 3);
      AccountRepository otherAccountRepository2 = (AccountRepository)provider.appComponent.appDataSourceProvider.get();
      ListRepository listRepository = new ListRepository(otherAccountRepository2, 5);
      // Uses the context held by the application component.
      ShareManager shareManager = new ShareManager(appComponent.context);
      // Page, tab id and auto-play flag pass through unchanged; the others follow in the
      // constructor's order.
      return new MediaDetailViewModel(page, tabId, autoPlay, actionHandler, combinedTheme, channelTheme, channelRepository, assetHandler, mediaHandler, listRepository, otherAccountHandler, shareManager);
   }
}
