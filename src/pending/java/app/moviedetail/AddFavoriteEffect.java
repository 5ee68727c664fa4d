package app.moviedetail;

import app.error.MyListError;

import coroutines.SuspendLambda;

import coroutinestate.CoroutineSingletons;

import coroutineutils.CoroutineUtils;

import functions.SuspendFunction2;

import runtime.Continuation2;

import stdlib.Failure;

import stdlib.Result2;

import stdlib.Unit;

import tv.accedo.elevate.domain.model.MediaAsset;

public final class AddFavoriteEffect extends SuspendLambda implements SuspendFunction2 {
   public Object result;
   public final MediaDetailViewModel viewModel;

   public AddFavoriteEffect(MediaDetailViewModel viewModel, Continuation2 completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // This checks the resume value; the awaited outcome is the Result2 stored in result by
      // create.
      CoroutineUtils.throwOnFailure(outcome);
      Object value = ((Result2)this.result).value;
      // On success the asset is added to my list with true. On failure the list is left unchanged
      // and MyListError is set.
      if (!(value instanceof Failure)) {
         MediaDetailViewModel.updateMyList((MediaAsset)value, this.viewModel, true);
      }

      if (Result2.exceptionOrNull(value) != null) {
         this.viewModel.setError(MyListError.INSTANCE);
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation2 create(Object result, Continuation2 completion) {
      AddFavoriteEffect effect = new AddFavoriteEffect(this.viewModel, completion);
      effect.result = result;
      return effect;
   }

   @Override
   public final Object invoke(Object result, Object completion) {
      Object value = ((Result2)result).value;
      // The value is re-wrapped in a new Result2 that create stores for invokeSuspend.
      return ((AddFavoriteEffect)this.create(new Result2(value), (Continuation2)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
