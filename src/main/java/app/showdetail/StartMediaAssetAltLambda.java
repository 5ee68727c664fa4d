/*
 * Coroutine body that handles the outcome of a request made for a media asset on the show-detail
 * screen. create stores the start value in result, which is unpacked through ContainerResults into
 * a value and an exception. On success, the returned asset goes to updateShowInfo if the original
 * asset is a Show, else to updateEpisodeInList, with false as the flag. On failure, the my-list
 * button in the state flow becomes DeselectEvent and MyListError is shown.
 */
package app.showdetail;

import app.ui.details.DeselectEvent;

import app.error.MyListError;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.containers.ContainerResults;

import tv.accedo.elevate.domain.model.MediaAsset;
import tv.accedo.elevate.domain.model.Show;

public final class StartMediaAssetAltLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Is set by create to the value the coroutine starts with. invokeSuspend reads this, not its
    * own $result parameter, to get the request outcome.
    */
   public Object result;
   public final MediaAsset asset;
   public final ShowDetailViewModel viewModel;

   public StartMediaAssetAltLambda(MediaAsset asset, ShowDetailViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.asset = asset;
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      StartMediaAssetAltLambda lambda = new StartMediaAssetAltLambda(asset, viewModel, completion);
      lambda.result = value;
      return (Continuation)lambda;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((StartMediaAssetAltLambda)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure($result);
      Object value = ContainerResults.resultValue(this.result);
      Throwable error = ContainerResults.resultException(this.result);
      if (error == null) {
         // The value is cast without a check, so a success holding anything but a MediaAsset
         // throws ClassCastException.
         MediaAsset updatedAsset = (MediaAsset)value;
         // The branch tests the asset this body was created with, not the updated one.
         if (this.asset instanceof Show) {
            ShowDetailViewModel.updateShowInfo(updatedAsset, this.viewModel, false);
         } else {
            ShowDetailViewModel.updateEpisodeInList(updatedAsset, this.viewModel, false);
         }
      } else {
         MutableStateFlow it = this.viewModel.latestState;

         Object current;
         ShowDetailViewState copy;
         // compareAndSet fails if another update replaced the state after getValue. The copy is
         // then rebuilt from the newer state, so no concurrent change is overwritten.
         do {
            current = it.getValue();
            // Mask 64511 is 65535 minus 1024, so every field tested against bits 1 through 16384,
            // including both loading flags, keeps its current value. Only myListButtonState takes
            // the DeselectEvent argument; the null, false and 0 arguments are ignored.
            copy = ShowDetailViewState.copy(
                  (ShowDetailViewState)current,
                  null,
                  null,
                  null,
                  null,
                  0,
                  false,
                  false,
                  0,
                  DeselectEvent.INSTANCE,
                  false,
                  false,
                  false,
                  null,
                  false,
                  64511
            );
         } while (!it.compareAndSet(current, copy));

         // Runs only after the compareAndSet loop has succeeded.
         this.viewModel.showError(MyListError.INSTANCE);
      }

      return Unit.INSTANCE;
   }
}
