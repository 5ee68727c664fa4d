/*
 * Function of a Composer and an Int that renders one of two composables, chosen by kind. The Int
 * argument is unboxed and discarded, and the object field and three int fields take different
 * roles for each kind.
 */
package search;

import androidx.compose.runtime.Composer;
import app.asset.AssetComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PagerContent implements Function2 {

    // 0 renders the pager tabs, any other value the number label.
    public final int kind;

    public final Object $content$inlined;

    public final int $action;

    public final int $duration;

    public final int $icon$inlined;

    /**
     * Argument order differs from field order: i goes to $duration, i2 to $icon$inlined, i3 to
     * $action and the last argument to kind.
     */
    public PagerContent(Object obj, int i, int i2, int i3, int i4) {
        this.kind = i4;
        this.$content$inlined = obj;
        this.$duration = i;
        this.$icon$inlined = i2;
        this.$action = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        int i2 = this.$icon$inlined;
        int i3 = this.$action;
        int i4 = this.$duration;
        Object obj3 = this.$content$inlined;
        switch (i) {
            case 0:
                d0.g0_2 pagerState = (d0.g0_2) obj3;
                Composer e = (Composer) obj;
                ((Integer) obj2).intValue();
                Intrinsics.checkNotNullParameter(pagerState, "$pagerState");
                // Here $duration and $icon$inlined are passed as given, and $action is ORed with 1
                // before fa.c_2.p1.
                SearchComposables.showPagerTabs(pagerState, i4, i2, e, fa.c_2.p1(i3 | 1));
                return unit;
            default:
                y0.m_2 modifier = (y0.m_2) obj3;
                Composer e2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Here $icon$inlined is the value ORed with 1, and $action is passed plainly.
                AssetComposables.NumberLabel(i4, fa.c_2.p1(i2 | 1), i3, e2, modifier);
                return unit;
        }
    }
}
