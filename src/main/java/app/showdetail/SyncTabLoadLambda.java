/*
 * Coroutine body that asks the view model for the next page of whichever tab the pager is showing.
 * When isVisible holds true, it maps pagerState's current page to a tab key through
 * tabsConfiguration.tabs. It then calls loadNextEpisodePage for the episodes tab or
 * loadNextTrailersPage for the extras tab, each only if that tab is not already loading. Any other
 * key, or none, does nothing. It never suspends.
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
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.State;

public final class SyncTabLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final PagerState pagerState;
   public final ShowDetailViewModel viewModel;
   public final State isVisible;
   public final State tabState;

   public SyncTabLoadLambda(PagerState pagerState, ShowDetailViewModel viewModel, State isVisible, State tabState, Continuation completion) {
      super(2, completion);
      this.pagerState = pagerState;
      this.viewModel = viewModel;
      this.isVisible = isVisible;
      this.tabState = tabState;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new SyncTabLoadLambda(this.pagerState, this.viewModel, this.isVisible, this.tabState, completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((SyncTabLoadLambda)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure($result);
      // Unboxing the Boolean throws NullPointerException if the State holds null.
      if ((Boolean)this.isVisible.getValue()) {
         int currentPage = this.pagerState.getCurrentPage();
         // Example: with the pager on page 1 and tabs mapping 1 to "extrasTab", the extras branch
         // runs. A page with no entry yields null, which matches neither key.
         String selectedTab = (String)((ShowDetailViewState)this.tabState.getValue()).tabsConfiguration.tabs.get(Boxing.boxInt(currentPage));
         if (Intrinsics.areEqual(selectedTab, "episodesTab")) {
            // Skips the call while a page is loading, so a rerun during a load does not start a
            // second request.
            if (!((ShowDetailViewState)this.tabState.getValue()).isLoadingEpisodes) {
               this.viewModel.loadNextEpisodePage();
            }
         } else if (Intrinsics.areEqual(selectedTab, "extrasTab") && !((ShowDetailViewState)this.tabState.getValue()).isLoadingExtras) {
            this.viewModel.loadNextTrailersPage();
         }
      }

      return Unit.INSTANCE;
   }
}
