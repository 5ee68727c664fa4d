/*
 * Compose lambda that calls ModuleComposables.ModuleContent again for one module's state flow,
 * using the scroll state and callbacks captured at construction. It receives a Composer and a
 * changed value; the changed value is unboxed and ignored. The stored flags, with bit 1 set, go
 * through ComposeUtilsKt.updateChangedFlags instead. Six reference fields are null-checked first,
 * so a missing one throws before any composition.
 */
package app.containers;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;

import kotlinx.coroutines.flow.StateFlow;

import app.compose.ComposeUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ContainersSectionLambda implements Function2 {

  /**
   * Branch selector. Case 0 and the default branch make identical calls, so every index value
   * gives the same behaviour.
   */
  public final int index;

  public final ScrollState parentScrollState;

  public final StateFlow viewStateFlow;

  public final Function2 onNextPage;

  public final Function1 onClick;

  public final Function0 onSeeAll;

  public final Function1 onContainerError;

  /**
   * Changed mask captured from the original call; bit 1 is ORed in on every replay.
   */
  public final int flags;

  /**
   * Argument order differs from field order: the seventh argument becomes flags and the eighth
   * becomes index.
   */
  public ContainersSectionLambda(
      ScrollState scrollState,
      StateFlow stateFlow,
      Function2 nextPage,
      Function1 click,
      Function0 seeAll,
      Function1 containerError,
      int i,
      int i2) {
    this.index = i2;
    this.parentScrollState = scrollState;
    this.viewStateFlow = stateFlow;
    this.onNextPage = nextPage;
    this.onClick = click;
    this.onSeeAll = seeAll;
    this.onContainerError = containerError;
    this.flags = i;
  }

  public final Object compose(Object $composer, Object $changed) {
    Unit $receiver;
    $receiver = Unit.INSTANCE;
    // Apart from the Composer, both branches read only the stored fields, never the incoming
    // arguments.
    switch (this.index) {
      case 0:
        Composer $composer2 = (Composer) $composer;
        ((Integer) $changed).intValue();
        Intrinsics.checkNotNullParameter(this.parentScrollState, "$parentScrollState");
        Intrinsics.checkNotNullParameter(this.viewStateFlow, "$viewStateFlow");
        Intrinsics.checkNotNullParameter(this.onNextPage, "$onNextPage");
        Intrinsics.checkNotNullParameter(this.onClick, "$onClick");
        Intrinsics.checkNotNullParameter(this.onSeeAll, "$onSeeAll");
        Intrinsics.checkNotNullParameter(this.onContainerError, "$onContainerError");
        ModuleComposables.ModuleContent(this.parentScrollState, this.viewStateFlow, this.onNextPage, this.onClick, this.onSeeAll, this.onContainerError, $composer2, ComposeUtilsKt.updateChangedFlags(this.flags | 1));
        return $receiver;
      default:
        Composer $composer3 = (Composer) $composer;
        ((Integer) $changed).intValue();
        Intrinsics.checkNotNullParameter(this.parentScrollState, "$parentScrollState");
        Intrinsics.checkNotNullParameter(this.viewStateFlow, "$viewStateFlow");
        Intrinsics.checkNotNullParameter(this.onNextPage, "$onNextPage");
        Intrinsics.checkNotNullParameter(this.onClick, "$onClick");
        Intrinsics.checkNotNullParameter(this.onSeeAll, "$onSeeAll");
        Intrinsics.checkNotNullParameter(this.onContainerError, "$onContainerError");
        ModuleComposables.ModuleContent(this.parentScrollState, this.viewStateFlow, this.onNextPage, this.onClick, this.onSeeAll, this.onContainerError, $composer3, ComposeUtilsKt.updateChangedFlags(this.flags | 1));
        return $receiver;
    }
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    return compose(p1, p2);
  }
}
