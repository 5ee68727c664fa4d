package app.moviedetail;

import app.utils.Helpers;

import composeruntime.MutableState;

import coroutines.SuspendLambda;

import coroutinestate.CoroutineSingletons;

import coroutineutils.CoroutineUtils;

import functions.SuspendFunction2;

import kotlinx.coroutines.CoroutineScope;

import pager.TabPagerState;

import runtime.Continuation2;

import runtime.Intrinsics;

import stdlib.Unit;

/**
 * Loads the next page of extras when the selected tab is the extras tab.
 */
public final class ExtrasTabEffect extends SuspendLambda implements SuspendFunction2 {
   public final TabPagerState tabState;
   public final MediaDetailViewModel viewModel;
   public final MutableState isExtrasTabSelected;
   public final MutableState movieState;

   public ExtrasTabEffect(TabPagerState tabState, MediaDetailViewModel viewModel, MutableState isExtrasTabSelected, MutableState movieState, Continuation2 completion) {
      super(2, completion);
      this.tabState = tabState;
      this.viewModel = viewModel;
      this.isExtrasTabSelected = isExtrasTabSelected;
      this.movieState = movieState;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      CoroutineUtils.throwOnFailure(result);
      // All three conditions must hold: the extras tab is flagged selected, the current pager page
      // maps to "extrasTab", and no extras load is in progress. The last one prevents a second
      // overlapping request.
      if ((Boolean)this.isExtrasTabSelected.getValue() && Intrinsics.areEqual((String)Helpers.unwrapState(this.movieState).tabsConfiguration.tabs.get(new Integer(this.tabState.getCurrentPage())), "extrasTab") && !((MovieDetailViewState)this.movieState.getValue()).isLoadingExtras) {
         this.viewModel.loadPage();
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      return new ExtrasTabEffect(this.tabState, this.viewModel, this.isExtrasTabSelected, this.movieState, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ExtrasTabEffect)this.create((CoroutineScope)scope, (Continuation2)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
