/*
 * Stores the arguments of a CarouselSections.ItemSection call with its changed and defaults masks,
 * and when invoked with a composer calls ItemSection again with them. The second argument is
 * unboxed as an Integer and otherwise ignored. items, onClick and loadNextPage are checked before
 * the call, while the title, loading flag, padding, buffer and defaults are passed as stored.
 */
package app.asset;

import java.util.List;

import z.r0_2;

public final class ListSectionLambda implements ed.n_2 {
    public final String title;
    public final boolean isLoading;
    public final List items;
    public final r0_2 contentPadding;
    public final ed.k_2 onClick;
    public final int buffer;
    public final ed.a loadNextPage;
    public final int changed;
    public final int defaults;

    public ListSectionLambda(String title, boolean isLoading, List items, r0_2 contentPadding, ed.k_2 onClick,
            int buffer, ed.a loadNextPage, int changed, int defaults) {
        this.title = title;
        this.isLoading = isLoading;
        this.items = items;
        this.contentPadding = contentPadding;
        this.onClick = onClick;
        this.buffer = buffer;
        this.loadNextPage = loadNextPage;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = this.title;
        boolean z = this.isLoading;
        r0_2 paddingValues = this.contentPadding;
        int i = this.buffer;
        int i2 = this.defaults;
        m0.k_2 composer = (m0.k_2) obj;
        ((Integer) obj2).intValue();
        List list = this.items;
        uc.f_2.a1(list, "$items");
        ed.k_2 onClick = this.onClick;
        uc.f_2.a1(onClick, "$onClick");
        ed.a loadNextPage = this.loadNextPage;
        uc.f_2.a1(loadNextPage, "$loadNextPage");
        CarouselSections.ItemSection(str, z, list, paddingValues, onClick, i, loadNextPage, composer,
                fa.c_2.p1(this.changed | 1), i2);
        return qc.y_2.a;
    }
}
