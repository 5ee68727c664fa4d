/*
 * Fills a lazy vertical grid scope for a titled asset list: a header item when the title is
 * non-empty, then either one 16:9 item per asset or, while loading, a single placeholder. The
 * title and the placeholder share the span value x1_2.W, and dirty is handed to both the title and
 * the asset item content.
 */
package app.asset;

import java.util.List;

import app.showdetail.ButtonContent;

import od.x1_2;

public final class LazyGridContentLambda implements ed.k_2 {
    public final String title;
    public final boolean isLoading;
    public final List items;
    public final int dirty;
    public final ed.k_2 onClick;

    public LazyGridContentLambda(String title, boolean isLoading, List items, int dirty, ed.k_2 onClick) {
        this.title = title;
        this.isLoading = isLoading;
        this.items = items;
        this.dirty = dirty;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        b0.c0_2 lazyGridScope = (b0.c0_2) obj;
        List list = this.items;
        uc.f_2.a1(list, "$items");
        ed.k_2 onClick = this.onClick;
        uc.f_2.a1(onClick, "$onClick");
        uc.f_2.a1(lazyGridScope, "$this$LazyVerticalGrid");
        String str = this.title;
        // An empty title adds no header; a null title would throw here, since length() is called
        // directly.
        if (str.length() > 0) {
            z = true;
        } else {
            z = false;
        }
        x1_2 itemSpan = x1_2.W;
        int dirty = this.dirty;
        if (z) {
            ((b0.j_2) lazyGridScope).o(str, itemSpan, null,
                    new u0.c_2(1011064861, new ButtonContent(str, dirty, 7), true));
        }
        boolean z2 = this.isLoading;
        // When not loading and the list is empty, only the header, if any, is added.
        if (!z2 && !list.isEmpty()) {
            // 16:9 asset tiles
            a0.z_2.i(lazyGridScope, list.size(),
                    new u0.c_2(809148951, new GridAssetItemContent(1.7777778F, list, onClick, dirty), true));
        }
        // While loading, the asset items are skipped even if the list already holds some, and only
        // Placeholders.placeholder is shown.
        if (z2) {
            ((b0.j_2) lazyGridScope).o(null, itemSpan, null, Placeholders.placeholder);
        }
        return qc.y_2.a;
    }
}
