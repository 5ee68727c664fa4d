/*
 * Compose lambda that takes a Composer and a changed value and calls
 * ModuleComposables.ContainerRow again with the arguments captured at construction. The incoming
 * changed value is unboxed and not used. The stored flags are used instead, with bit 1 set, and
 * passed through ComposeUtilsKt.updateChangedFlags.
 */
package app.containers;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;

import java.util.List;

import app.compose.ComposeUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ContainersRowLambda implements Function2 {

  public final ScrollState parentScrollState;

  public final List items;

  public final boolean isPaginated;

  public final Function2 header;

  public final ContainerAspectRatio configurations;

  public final int totalItemsCount;

  public final Function1 onClick;

  public final Function0 loadNextPage;

  /**
   * Changed mask captured from the original call; bit 1 is ORed in on every replay.
   */
  public final int flags;

  /**
   * Passed as the last argument of ContainerRow without change.
   */
  public final int defaults;

  public ContainersRowLambda(
      ScrollState scrollState,
      List list,
      boolean z,
      Function2 headerContent,
      ContainerAspectRatio containerAspectRatio,
      int itemCount,
      Function1 click,
      Function0 nextPage,
      int i,
      int i2) {
    this.parentScrollState = scrollState;
    this.items = list;
    this.isPaginated = z;
    this.header = headerContent;
    this.configurations = containerAspectRatio;
    this.totalItemsCount = itemCount;
    this.onClick = click;
    this.loadNextPage = nextPage;
    this.flags = i;
    this.defaults = i2;
  }

  public final Unit compose(Object $composer, Object $changed) {
    Composer $composer2 = (Composer) $composer;
    ((Integer) $changed).intValue();
    // isPaginated and totalItemsCount are primitives, so only the six object fields are
    // null-checked. A null field throws before ContainerRow runs.
    Intrinsics.checkNotNullParameter(this.parentScrollState, "$parentScrollState");
    Intrinsics.checkNotNullParameter(this.items, "$items");
    Intrinsics.checkNotNullParameter(this.header, "$header");
    Intrinsics.checkNotNullParameter(this.configurations, "$configurations");
    Intrinsics.checkNotNullParameter((Object) this.onClick, "$onClick");
    Intrinsics.checkNotNullParameter(this.loadNextPage, "$loadNextPage");
    ModuleComposables.ContainerRow(this.parentScrollState, this.items, this.isPaginated, this.header, this.configurations, this.totalItemsCount,
        this.onClick, this.loadNextPage, $composer2, ComposeUtilsKt.updateChangedFlags(this.flags | 1), this.defaults);
    return Unit.INSTANCE;
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    return compose(p1, p2);
  }
}
