/*
 * Function1 that takes one argument, which must be both an e_2 and an f0_2. It calls a() on it,
 * then f_2.h with the result of m_2.G built from the captured colors and x range, and returns
 * Unit.
 */
package ui.shimmer;

import g1.e_2;
import g1.f_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import q5.m_2;

import t1.f0_2;

/** Draws the content, then a horizontal gradient over it. */
public final class GradientOverlayDrawer implements Function1 {
    public final float $endX;
    public final List $colors;
    public final float $startX;

    /**
     * Arguments arrive as colors, start x, end x, which is not the order in which the fields are
     * declared.
     */
    public GradientOverlayDrawer(List list, float f, float f2) {
        this.$colors = list;
        this.$startX = f;
        this.$endX = f2;
    }

    @Override
    public final Object invoke(Object obj) {
        e_2 drawScope = (e_2) obj;
        ((f0_2) drawScope).a();
        f_2.h(drawScope, m_2.G(this.$colors, this.$startX, this.$endX, 8), 0L, 0L, 0.0f, null, 126);
        return Unit.INSTANCE;
    }
}
