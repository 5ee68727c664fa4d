/*
 * Starts loading extras through the view model's loadPage when three things hold as the body runs.
 * The extras-tab flag must be true, the tab id at the pager's current page must equal "extrasTab",
 * and the movie state must not already be loading extras. All inputs are read from Compose state,
 * and a failed check does nothing.
 */
package app.moviedetail;


import androidx.compose.runtime.MutableState;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.pager.PagerState;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ExtrasTabEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   public final PagerState tabState;
   public final MediaDetailViewModel viewModel;
   public final MutableState isExtrasTabSelected;
   public final MutableState movieState;

   public ExtrasTabEffect(PagerState tabState, MediaDetailViewModel viewModel, MutableState isExtrasTabSelected, MutableState movieState, Continuation completion) {
      super(2, completion);
      this.tabState = tabState;
      this.viewModel = viewModel;
      this.isExtrasTabSelected = isExtrasTabSelected;
      this.movieState = movieState;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // The tests short-circuit in order, so the tab lookup runs only when the flag is true, and
      // the isLoadingExtras test stops a second load while one is flagged. Unboxing the flag
      // throws NullPointerException if the state holds null.
      if ((Boolean)this.isExtrasTabSelected.getValue() && Intrinsics.areEqual((String)((MovieDetailViewState)this.movieState.getValue()).tabsConfiguration.tabs.get(new Integer(this.tabState.getCurrentPage())), "extrasTab") && !((MovieDetailViewState)this.movieState.getValue()).isLoadingExtras) {
         this.viewModel.loadPage();
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ExtrasTabEffect(this.tabState, this.viewModel, this.isExtrasTabSelected, this.movieState, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ExtrasTabEffect)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
