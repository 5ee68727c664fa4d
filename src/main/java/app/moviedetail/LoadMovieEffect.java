/*
 * Applies the outcome of loading a movie. On success it swaps a new MovieDetailViewState into the
 * view model's StateFlow with a compare-and-set loop, then runs the view model's follow-up calls;
 * on failure it only calls showLoading. create stores the outcome in a fresh instance, and invoke
 * runs that instance at once.
 */
package app.moviedetail;

import app.detail.TabsConfiguration;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.Continuation;

import app.containers.ContainerResults;

import kotlin.Unit;

import tv.accedo.elevate.domain.model.Movie;

public final class LoadMovieEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object result;
   public final MediaDetailViewModel viewModel;

   public LoadMovieEffect(MediaDetailViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(outcome);
      Object value = ContainerResults.resultValue(this.result);
      Throwable error = ContainerResults.resultException(this.result);
      MediaDetailViewModel viewModel = this.viewModel;
      if (error == null) {
         Movie movie = (Movie)value;
         MutableStateFlow flow = viewModel.getViewState();
         Object expected;
         MovieDetailViewState current;
         TabsConfiguration tabs;

         // Keeps the auto-play, extras-loading and paging values of the current state (mask 92).
         do {
            Object state;
            expected = state = flow.getValue();
            current = (MovieDetailViewState)state;
            // A new TabsConfiguration per attempt means a retried loop never adds tabs twice.
            tabs = new TabsConfiguration();
            // Example: a movie with 3 extras gets extrasTab then detailsTab; with 0 extras it gets
            // only detailsTab.
            if (movie.getExtraCount() > 0) {
               tabs.addTab("extrasTab");
            }

            tabs.addTab("detailsTab");
         } while(!flow.compareAndSet(expected, MovieDetailViewState.copy(current, movie, true, false, 0, tabs, false, 92)));

         // The second argument is true exactly when getTrailer returns non-null.
         viewModel.updateAsset(movie, movie.getTrailer() != null);
         viewModel.setFavoriteState(movie.isFavorite(), false);
         viewModel.refreshWatchPosition();
         viewModel.resetAll();
         viewModel.loadPage();
      } else {
         viewModel.showLoading();
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object result, Continuation completion) {
      LoadMovieEffect effect = new LoadMovieEffect(this.viewModel, completion);
      effect.result = result;
      return effect;
   }

   @Override
   public final Object invoke(Object result, Object completion) {
      return ((LoadMovieEffect)this.create(result, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
