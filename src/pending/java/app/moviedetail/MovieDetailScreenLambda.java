/*
 * Calls a detail screen composable again with the view model and callbacks it was first given.
 * Kind 0 treats the view model as a MediaDetailViewModel and calls Helpers.AuthScreen; every other
 * kind treats it as a ShowDetailViewModel and calls Intrinsics.showDetailScreen. Both branches
 * pass the Composer given to invoke and the stored change flags with bit 0 set, run through
 * updateChangedFlags.
 */
package app.moviedetail;

import app.showdetail.ShowDetailViewModel;

import app.ui.details.BaseChannelViewModel;

import app.utils.Helpers;

import composeruntime.Composer;

import composeutils.ComposeUtilsKt;

import functions.ActionCallback;

import functions.AssetClickHandler;

import functions.SuspendFunction2;

import runtime.Intrinsics;

import stdlib.Unit;

/**
 * Recomposition callback of the movie detail screen ({@code kind} 0) or the show detail screen.
 */
public final class MovieDetailScreenLambda implements SuspendFunction2 {
   /**
    * 0 selects the movie branch; any other value selects the show branch.
    */
   public final int kind;
   public final BaseChannelViewModel viewModel;
   public final ActionCallback onNavUp;
   public final AssetClickHandler openPlayer;
   public final AssetClickHandler onError;
   public final ActionCallback onLoginClicked;
   public final ActionCallback onRegisterClicked;
   public final ActionCallback onGoToCatalogClicked;
   /**
    * Change flags captured at creation; each invoke passes them again with bit 0 set.
    */
   public final int changed;

   public MovieDetailScreenLambda(BaseChannelViewModel viewModel, ActionCallback onNavUp, AssetClickHandler openPlayer, AssetClickHandler onError, ActionCallback onLoginClicked, ActionCallback onRegisterClicked, ActionCallback onGoToCatalogClicked, int changed, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.onNavUp = onNavUp;
      this.openPlayer = openPlayer;
      this.onError = onError;
      this.onLoginClicked = onLoginClicked;
      this.onRegisterClicked = onRegisterClicked;
      this.onGoToCatalogClicked = onGoToCatalogClicked;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      Unit unit = Unit.INSTANCE;
      switch(this.kind) {
      case 0: {
         // A view model that does not match the kind fails here with ClassCastException.
         MediaDetailViewModel movieViewModel = (MediaDetailViewModel)this.viewModel;
         Composer currentComposer = (Composer)composer;
         ((Integer)changedFlags).intValue();
         // Each captured value is checked against null before the screen call.
         Intrinsics.checkParameterNotNull(movieViewModel, "$viewModel");
         Intrinsics.checkParameterNotNull(this.onNavUp, "$onNavUp");
         Intrinsics.checkParameterNotNull(this.openPlayer, "$openPlayer");
         Intrinsics.checkParameterNotNull(this.onError, "$onError");
         Intrinsics.checkParameterNotNull(this.onLoginClicked, "$onLoginClicked");
         Intrinsics.checkParameterNotNull(this.onRegisterClicked, "$onRegisterClicked");
         Intrinsics.checkParameterNotNull(this.onGoToCatalogClicked, "$onGoToCatalogClicked");
         // Uses the composer passed to this call, not one stored at creation.
         Helpers.AuthScreen(movieViewModel, this.onNavUp, this.openPlayer, this.onError, this.onLoginClicked, this.onRegisterClicked, this.onGoToCatalogClicked, currentComposer, ComposeUtilsKt.updateChangedFlags(this.changed | 1));
         return unit;
      }
      default: {
         // The default branch assumes a ShowDetailViewModel; any kind other than 0 lands here.
         ShowDetailViewModel showViewModel = (ShowDetailViewModel)this.viewModel;
         Composer currentComposer = (Composer)composer;
         ((Integer)changedFlags).intValue();
         Intrinsics.checkParameterNotNull(showViewModel, "$viewModel");
         Intrinsics.checkParameterNotNull(this.onNavUp, "$onNavUp");
         Intrinsics.checkParameterNotNull(this.openPlayer, "$openPlayer");
         Intrinsics.checkParameterNotNull(this.onError, "$onError");
         Intrinsics.checkParameterNotNull(this.onLoginClicked, "$onLoginClicked");
         Intrinsics.checkParameterNotNull(this.onRegisterClicked, "$onRegisterClicked");
         Intrinsics.checkParameterNotNull(this.onGoToCatalogClicked, "$onGoToCatalogClicked");
         Intrinsics.showDetailScreen(showViewModel, this.onNavUp, this.openPlayer, this.onError, this.onLoginClicked, this.onRegisterClicked, this.onGoToCatalogClicked, currentComposer, ComposeUtilsKt.updateChangedFlags(this.changed | 1));
         return unit;
      }
      }
   }
}
