/*
 * Decides at run time whether to start playback automatically. When the player state is neither in
 * error nor loading and the movie state has shouldTriggerAutoPlay set, it converts the current
 * movie with the view model's toMedia and passes the result to onMediaReady. Both states are
 * Compose MutableState values read inside the body, so the check sees whatever they hold when the
 * coroutine runs, not when it was created. The body never suspends and always returns Unit.
 */
package app.moviedetail;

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

import tv.accedo.elevate.domain.model.Media;

import tv.accedo.elevate.domain.model.Movie;

public final class AutoPlayEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Function1 onMediaReady;
   public final MediaDetailViewModel viewModel;
   public final MutableState playerState;
   public final MutableState movieState;

   public AutoPlayEffect(Function1 onMediaReady, MediaDetailViewModel viewModel, MutableState playerState, MutableState movieState, Continuation completion) {
      super(2, completion);
      this.onMediaReady = onMediaReady;
      this.viewModel = viewModel;
      this.playerState = playerState;
      this.movieState = movieState;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // Both flags must be false; a player still loading or in error skips the call, and nothing
      // here tries again.
      if (!((BaseDetailsViewState)this.playerState.getValue()).isError && !((BaseDetailsViewState)this.playerState.getValue()).isLoading) {
         if (((MovieDetailViewState)this.movieState.getValue()).shouldTriggerAutoPlay) {
            Movie movie = ((MovieDetailViewState)this.movieState.getValue()).movie;
            Media media = this.viewModel.toMedia(movie);
            this.onMediaReady.invoke(media);
         }
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The first argument is ignored; only the captured values carry over.
      return new AutoPlayEffect(this.onMediaReady, this.viewModel, this.playerState, this.movieState, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((AutoPlayEffect)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
