/*
 * Coroutine body that starts the watch-next episode when auto-play is due. It reads two Compose
 * State holders: showState for the base loading and error flags, and seasonState for the
 * ShowDetailViewState. All of these must hold: the screen is neither loading nor in error, the
 * show has a non-empty id, and shouldTriggerAutoPlay is set. Only then does it convert
 * watchNextEpisode to Media through the view model and pass it to onWatchNext. It never suspends.
 */
package app.showdetail;

import app.ui.details.BaseDetailsViewState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.State;

import tv.accedo.elevate.domain.model.Episode;
import tv.accedo.elevate.domain.model.Media;

public final class PlayNextEpisodeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final State showState;
   public final State seasonState;
   public final Function1 onWatchNext;
   public final ShowDetailViewModel viewModel;

   public PlayNextEpisodeLambda(State showState,
                         State seasonState,
                         Function1 onWatchNext,
                         ShowDetailViewModel viewModel,
                         Continuation completion) {
      super(2, completion);
      this.showState = showState;
      this.seasonState = seasonState;
      this.onWatchNext = onWatchNext;
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new PlayNextEpisodeLambda(this.showState, this.seasonState, this.onWatchNext, this.viewModel, completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((PlayNextEpisodeLambda)this.create(p1,
            (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure($result);
      // Each getValue call reads the holder again rather than a saved snapshot. An empty show id
      // blocks playback even when both flags allow it.
      if (!((BaseDetailsViewState)this.showState.getValue()).isError
            && !((BaseDetailsViewState)this.showState.getValue()).isLoading
            && ((ShowDetailViewState)this.seasonState.getValue()).show.getId().length() > 0
            && ((ShowDetailViewState)this.seasonState.getValue()).shouldTriggerAutoPlay) {
         Episode watchNextEpisode = ((ShowDetailViewState)this.seasonState.getValue()).watchNextEpisode;
         // A null watch-next episode ends the body without calling onWatchNext. Example: with
         // auto-play on but no episode chosen, nothing happens.
         if (watchNextEpisode != null) {
            Media media = this.viewModel.toMedia(watchNextEpisode);
            this.onWatchNext.invoke(media);
         }
      }

      return Unit.INSTANCE;
   }
}
