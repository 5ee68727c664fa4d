/*
 * Coroutine body that hands the details screen's current error to a callback and then clears it.
 * When run, it reads the BaseDetailsViewState held in the stateFlow State and passes its errorType
 * to onPending if one is set. It then calls viewModel.clearError. It never suspends: invoke builds
 * a fresh instance through create, carrying over the captured references, and runs it straight
 * away.
 */
package app.showdetail;

import app.ui.details.BaseDetailsViewState;

import app.error.ErrorDescriptor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.State;

public final class PendingEventLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Function1 onPending;
   public final ShowDetailViewModel viewModel;
   public final State stateFlow;

   public PendingEventLambda(Function1 onPending, ShowDetailViewModel viewModel, State stateFlow, Continuation completion) {
      super(2, completion);
      this.onPending = onPending;
      this.viewModel = viewModel;
      this.stateFlow = stateFlow;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new PendingEventLambda(this.onPending, this.viewModel, this.stateFlow, completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((PendingEventLambda)this.create(p1,
            (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure($result);
      ErrorDescriptor errorType = ((BaseDetailsViewState)this.stateFlow.getValue()).errorType;
      if (errorType != null) {
         this.onPending.invoke(errorType);
      }

      // Runs whether or not an error was set, so every pass ends with the stored error cleared.
      this.viewModel.clearError();
      return Unit.INSTANCE;
   }
}
