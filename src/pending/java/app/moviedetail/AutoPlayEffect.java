package app.moviedetail;

import app.ui.details.BaseDetailsViewState;

import app.utils.Helpers;

import composeruntime.MutableState;

import coroutines.SuspendLambda;

import coroutinestate.CoroutineSingletons;

import coroutineutils.CoroutineUtils;

import functions.AssetClickHandler;

import functions.SuspendFunction2;

import kotlinx.coroutines.CoroutineScope;

import runtime.Continuation2;

import stdlib.Unit;

import tv.accedo.elevate.domain.model.Media;

import tv.accedo.elevate.domain.model.Movie;

/**
 * Opens the player for the current movie once the player state has settled and auto-play is
 * requested.
 */
public final class AutoPlayEffect extends SuspendLambda implements SuspendFunction2 {
   public final AssetClickHandler onMediaReady;
   public final MediaDetailViewModel viewModel;
   public final MutableState playerState;
   public final MutableState movieState;

   public AutoPlayEffect(AssetClickHandler onMediaReady, MediaDetailViewModel viewModel, MutableState playerState, MutableState movieState, Continuation2 completion) {
      super(2, completion);
      this.onMediaReady = onMediaReady;
      this.viewModel = viewModel;
      this.playerState = playerState;
      this.movieState = movieState;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      CoroutineUtils.throwOnFailure(result);
      // Runs only when the player state is neither in error nor loading; otherwise the effect does
      // nothing.
      if (!((BaseDetailsViewState)this.playerState.getValue()).isError && !((BaseDetailsViewState)this.playerState.getValue()).isLoading) {
         if (Helpers.unwrapState(this.movieState).shouldTriggerAutoPlay) {
            Movie movie = ((MovieDetailViewState)this.movieState.getValue()).movie;
            // The media is built from the movie in the state at this moment, not from one captured
            // earlier.
            Media media = this.viewModel.toMedia(movie);
            this.onMediaReady.invoke(media);
         }
      }

      // The body never suspends, so the suspended marker is never returned.
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      // Each launch gets a fresh instance with the same captured values; value is ignored.
      return new AutoPlayEffect(this.onMediaReady, this.viewModel, this.playerState, this.movieState, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((AutoPlayEffect)this.create((CoroutineScope)scope, (Continuation2)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
