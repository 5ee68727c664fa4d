/*
 * Coroutine body that applies the outcome of a media-asset request to the show-detail view model.
 * The result field, filled by create, is split by ContainerResults into a value and an exception.
 * A success is passed to updateShowInfo when the original asset is a Show, or otherwise to
 * updateEpisodeInList, with true as the third argument. A failure resets the my-list button to
 * DeselectEvent in latestState and shows MyListError.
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

public final class StartMediaAssetLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Holds the start value handed to create; this, rather than the $result parameter, carries the
    * outcome being handled.
    */
   public Object result;
   public final MediaAsset asset;
   public final ShowDetailViewModel viewModel;

   public StartMediaAssetLambda(MediaAsset asset, ShowDetailViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.asset = asset;
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      StartMediaAssetLambda lambda = new StartMediaAssetLambda(asset, viewModel, completion);
      lambda.result = value;
      return (Continuation)lambda;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((StartMediaAssetLambda)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure($result);
      Object value = ContainerResults.resultValue(this.result);
      Throwable error = ContainerResults.resultException(this.result);
      if (error == null) {
         // The cast is unchecked: a successful value that is not a MediaAsset throws
         // ClassCastException here.
         MediaAsset updatedAsset = (MediaAsset)value;
         // Tests the asset captured at construction, so the choice of update does not depend on
         // what the request returned.
         if (this.asset instanceof Show) {
            ShowDetailViewModel.updateShowInfo(updatedAsset, this.viewModel, true);
         } else {
            ShowDetailViewModel.updateEpisodeInList(updatedAsset, this.viewModel, true);
         }
      } else {
         MutableStateFlow it = this.viewModel.latestState;

         Object current;
         ShowDetailViewState copy;
         // Retries until compareAndSet succeeds, rebuilding the copy from whatever state is
         // current. An update made by another coroutine in between is therefore kept.
         do {
            current = it.getValue();
            // 64511 equals 65535 minus 1024: every mask bit from 1 to 16384 except 1024 is set.
            // All those fields, the loading flags among them, keep their current values, and only
            // myListButtonState changes, to DeselectEvent.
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

         // Is reached only once the state swap has gone through.
         this.viewModel.showError(MyListError.INSTANCE);
      }

      return Unit.INSTANCE;
   }
}
