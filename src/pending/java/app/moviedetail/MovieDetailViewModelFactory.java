package app.moviedetail;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.di.AppComponent;

import app.di.StateHolderB;

import app.di.ViewModelComponent;

import app.di.ViewModelFactoryProvider;

import app.flow.ActionHandler;

import app.flow.ChannelRepository;

import app.flow.ListRepository;

import app.ui.support.ErrorMapper;

import repository.AccountRepository;

import repository.AccountRepository2;

import runtime.Intrinsics;

import share.ShareManager;

import theme.ChannelTheme;

import tv.accedo.elevate.domain.model.cms.Page;

/**
 * Builds the movie detail view model for one page and tab, with auto-play optional.
 */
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
      return ErrorMapper.createViewModel(this, modelClass, extras);
   }

   @Override
   public final ViewModel create(Class modelClass) {
      // modelClass is only null-checked; a MediaDetailViewModel is returned for any requested
      // class.
      Intrinsics.checkParameterNotNull(modelClass, "modelClass");
      Page page = this.page;
      String tabId = this.tabId;
      boolean autoPlay = this.autoPlay;
      ViewModelComponent viewModelComponent = this.component.viewModelComponent;
      ActionHandler actionHandler = ViewModelFactoryProvider.createActionHandler((ViewModelFactoryProvider)viewModelComponent.factoryProvider);
      ViewModelFactoryProvider provider = (ViewModelFactoryProvider)viewModelComponent.factoryProvider;
      AppComponent appComponent = provider.appComponent;
      ChannelTheme primaryTheme = AppComponent.createPrimaryTheme(appComponent);
      ChannelTheme secondaryTheme = AppComponent.createSecondaryTheme(appComponent);
      // A theme combining primary and secondary, passed apart from channelTheme; the two are
      // separate arguments.
      ChannelTheme combinedTheme = new ChannelTheme(primaryTheme, secondaryTheme);
      ChannelTheme channelTheme = ViewModelFactoryProvider.createChannelTheme(provider);
      AccountRepository2 accountRepository2 = (AccountRepository2)provider.appComponent.accountRepository2Provider.get();
      AccountRepository accountRepository = (AccountRepository)provider.appComponent.accountRepositoryProvider.get();
      ActionHandler accountHandler = new ActionHandler(accountRepository, 6);
      ChannelRepository channelRepository = new ChannelRepository(accountRepository2, accountHandler, 0);
      ActionHandler assetHandler = ViewModelFactoryProvider.createAssetHandler(provider);
      ActionHandler mediaHandler = ViewModelFactoryProvider.createMediaHandler(provider);
      // Fetched again for a second handler. Whether this is the same instance depends on the
      // provider's scope.
      AccountRepository otherAccountRepository = (AccountRepository)provider.appComponent.accountRepositoryProvider.get();
      ActionHandler otherAccountHandler = new ActionHandler(otherAccountRepository, 3);
      AccountRepository2 otherAccountRepository2 = (AccountRepository2)provider.appComponent.accountRepository2Provider.get();
      ListRepository listRepository = new ListRepository(otherAccountRepository2, 5);
      ShareManager shareManager = (ShareManager)viewModelComponent.singletonComponent.shareManagerProvider.get();
      // Several parameters share the types ChannelTheme or ActionHandler, so swapping two of them
      // still compiles; keep the order matched to the constructor.
      return new MediaDetailViewModel(page, tabId, autoPlay, actionHandler, combinedTheme, channelTheme, channelRepository, assetHandler, mediaHandler, otherAccountHandler, listRepository, shareManager);
   }
}
