/*
 * Applies the outcome of a favorite-remove request. create copies the view model into a new
 * instance and stores the request result there, and invoke runs that instance at once.
 * invokeSuspend unpacks the stored result with ContainerResults, then calls updateMyList with
 * false on success or setError with MyListError on failure.
 */
package app.moviedetail;

import app.error.MyListError;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;


import app.containers.ContainerResults;

import kotlin.Unit;

import tv.accedo.elevate.domain.model.MediaAsset;

public final class RemoveFavoriteEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object result;
   public final MediaDetailViewModel viewModel;

   public RemoveFavoriteEffect(MediaDetailViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Throws only for a failed resume value; success or failure of the request itself is read
      // from the result field.
      ResultKt.throwOnFailure(outcome);
      Object value = ContainerResults.resultValue(this.result);
      if (ContainerResults.resultException(this.result) == null) {
         this.viewModel.updateMyList((MediaAsset)value, false);
      }

      if (ContainerResults.resultException(this.result) != null) {
         this.viewModel.setError(MyListError.INSTANCE);
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object result, Continuation completion) {
      RemoveFavoriteEffect effect = new RemoveFavoriteEffect(this.viewModel, completion);
      // A fresh instance per call keeps outcomes of separate calls apart.
      effect.result = result;
      return effect;
   }

   @Override
   public final Object invoke(Object result, Object completion) {
      return ((RemoveFavoriteEffect)this.create(result, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
