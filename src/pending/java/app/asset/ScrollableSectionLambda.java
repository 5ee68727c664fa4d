/*
 * Keeps the arguments of a CarouselSections.layoutItemRows call, including the parent scroll
 * state, column count and spacing, plus its changed and defaults masks. When invoked with a
 * composer, it calls layoutItemRows again with the same values and returns qc.y_2.a. The second
 * argument is unboxed as an Integer and its value dropped. The scroll state, header, items,
 * onClick and loadNextPage are each checked first, while isLoading, columns, spacing and defaults
 * pass through as stored.
 */
package app.asset;

import java.util.List;

import app.support.t2;

public final class ScrollableSectionLambda implements ed.n_2 {
    public final t2 parentScrollState;
    public final ed.n_2 header;
    public final boolean isLoading;
    public final List items;
    public final int columns;
    public final float spacing;
    public final ed.k_2 onClick;
    public final ed.a loadNextPage;
    public final int changed;
    public final int defaults;

    public ScrollableSectionLambda(t2 parentScrollState, ed.n_2 header, boolean isLoading, List items, int columns,
            float spacing, ed.k_2 onClick, ed.a loadNextPage, int changed, int defaults) {
        this.parentScrollState = parentScrollState;
        this.header = header;
        this.isLoading = isLoading;
        this.items = items;
        this.columns = columns;
        this.spacing = spacing;
        this.onClick = onClick;
        this.loadNextPage = loadNextPage;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean z = this.isLoading;
        int i = this.columns;
        float f = this.spacing;
        int i2 = this.defaults;
        m0.k_2 composer = (m0.k_2) obj;
        ((Integer) obj2).intValue();
        t2 scrollState = this.parentScrollState;
        uc.f_2.a1(scrollState, "$parentScrollState");
        ed.n_2 header = this.header;
        uc.f_2.a1(header, "$header");
        List list = this.items;
        uc.f_2.a1(list, "$items");
        ed.k_2 onClick = this.onClick;
        uc.f_2.a1(onClick, "$onClick");
        ed.a loadNextPage = this.loadNextPage;
        uc.f_2.a1(loadNextPage, "$loadNextPage");
        CarouselSections.layoutItemRows(scrollState, header, z, list, i, f, onClick, loadNextPage, composer,
                fa.c_2.p1(this.changed | 1), i2);
        return qc.y_2.a;
    }
}
