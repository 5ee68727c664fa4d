/*
 * Forwards any error of the current movie detail state and then closes the dialog. It reads
 * errorType from movieState as the body runs and passes it to onTrailerReady when it is non-null.
 * It calls the view model's clearDialog in every case, never suspends and returns Unit.
 */
package app.moviedetail;

import app.error.ErrorDescriptor;

import app.ui.details.BaseDetailsViewState;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class TrailerEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Function1 onTrailerReady;
   public final MediaDetailViewModel viewModel;
   public final MutableState movieState;

   public TrailerEffect(Function1 onTrailerReady, MediaDetailViewModel viewModel, MutableState movieState, Continuation completion) {
      super(2, completion);
      this.onTrailerReady = onTrailerReady;
      this.viewModel = viewModel;
      this.movieState = movieState;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // movieState must hold a BaseDetailsViewState, or the cast throws ClassCastException.
      ErrorDescriptor error = ((BaseDetailsViewState)this.movieState.getValue()).errorType;
      if (error != null) {
         this.onTrailerReady.invoke(error);
      }

      // Runs whether or not an error was forwarded, after onTrailerReady returns.
      this.viewModel.clearDialog();
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The first argument is not kept; only the three captured values carry over.
      return new TrailerEffect(this.onTrailerReady, this.viewModel, this.movieState, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((TrailerEffect)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
