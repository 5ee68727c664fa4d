/*
 * Coroutine body that latches a flag once the pager is seen scrolling. It samples listState once
 * per run and sets scrollFlag to true if a scroll is in progress at that moment. Otherwise it
 * leaves the flag untouched, so this body never sets it back to false; that has to happen
 * elsewhere.
 */
package app.showdetail;

import androidx.compose.foundation.pager.PagerState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

public final class ScrollInProgressLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final PagerState listState;
   public final MutableState scrollFlag;

   public ScrollInProgressLambda(PagerState listState, MutableState scrollFlag, Continuation completion) {
      super(2, completion);
      this.listState = listState;
      this.scrollFlag = scrollFlag;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new ScrollInProgressLambda(this.listState, this.scrollFlag, completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((ScrollInProgressLambda)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure($result);
      if (this.listState.isScrollInProgress()) {
         // The value is boxed because MutableState holds objects. A true stays true across later
         // runs.
         this.scrollFlag.setValue(Boxing.boxBoolean(true));
      }

      return Unit.INSTANCE;
   }
}
