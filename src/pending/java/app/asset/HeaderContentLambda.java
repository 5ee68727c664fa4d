/*
 * Holds every argument of a ContainerBox call together with its changed and defaults masks, and
 * when invoked with a composer calls ContainerBox again with exactly these values. ContainerBox
 * stores a new instance each time it finishes, so each re-run starts from the values it last used.
 * The second argument is unboxed as an Integer but its value is not used. header and content are
 * checked before the call.
 */
package app.asset;

import w.w0_2;

import z.r0_2;

public final class HeaderContentLambda implements ed.n_2 {
    public final r0_2 contentPadding;
    public final float gridHeight;
    public final float spacing;
    public final a0.h0_2 gridState;
    public final w0_2 flingBehavior;
    public final ed.n_2 header;
    public final ed.k_2 content;
    public final int changed;
    public final int defaults;

    public HeaderContentLambda(r0_2 contentPadding, float gridHeight, float spacing, a0.h0_2 gridState,
            w0_2 flingBehavior, ed.n_2 header, ed.k_2 content, int changed, int defaults) {
        this.contentPadding = contentPadding;
        this.gridHeight = gridHeight;
        this.spacing = spacing;
        this.gridState = gridState;
        this.flingBehavior = flingBehavior;
        this.header = header;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r0_2 paddingValues = this.contentPadding;
        float f = this.gridHeight;
        float f2 = this.spacing;
        a0.h0_2 state = this.gridState;
        w0_2 fling = this.flingBehavior;
        int i = this.defaults;
        m0.k_2 composer = (m0.k_2) obj;
        ((Integer) obj2).intValue();
        ed.n_2 header = this.header;
        uc.f_2.a1(header, "$header");
        ed.k_2 content = this.content;
        uc.f_2.a1(content, "$content");
        ContainerComposables.ContainerBox(paddingValues, f, f2, state, fling, header, content, composer,
                fa.c_2.p1(this.changed | 1), i);
        return qc.y_2.a;
    }
}
