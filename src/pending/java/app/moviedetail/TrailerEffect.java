package app.moviedetail;

import app.error.ErrorDescriptor;

import app.ui.details.BaseDetailsViewState;

import composeruntime.MutableState;

import coroutines.SuspendLambda;

import coroutinestate.CoroutineSingletons;

import coroutineutils.CoroutineUtils;

import functions.AssetClickHandler;

import functions.SuspendFunction2;

import kotlinx.coroutines.CoroutineScope;

import runtime.Continuation2;

import stdlib.Unit;

/**
 * Passes the current error of movieState to onTrailerReady, then clears the dialog.
 */
public final class TrailerEffect extends SuspendLambda implements SuspendFunction2 {
   public final AssetClickHandler onTrailerReady;
   public final MediaDetailViewModel viewModel;
   public final MutableState movieState;

   public TrailerEffect(AssetClickHandler onTrailerReady, MediaDetailViewModel viewModel, MutableState movieState, Continuation2 completion) {
      super(2, completion);
      this.onTrailerReady = onTrailerReady;
      this.viewModel = viewModel;
      this.movieState = movieState;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      CoroutineUtils.throwOnFailure(result);
      // movieState must hold a BaseDetailsViewState here; the cast fails otherwise.
      ErrorDescriptor error = ((BaseDetailsViewState)this.movieState.getValue()).errorType;
      if (error != null) {
         this.onTrailerReady.invoke(error);
      }

      // The dialog is cleared whether or not an error was reported.
      this.viewModel.clearDialog();
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      return new TrailerEffect(this.onTrailerReady, this.viewModel, this.movieState, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((TrailerEffect)this.create((CoroutineScope)scope, (Continuation2)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
