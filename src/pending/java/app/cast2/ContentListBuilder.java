/*
 * Callback used as the content block of a lazy layout: invoked with the layout scope, it registers
 * one item per list entry, each drawn by a ChannelCardContent that receives the selected index,
 * the current index, the list and the click handler. The kind value picks the layout: kind 0
 * builds a vertical list, and any other value builds a grid.
 */
package app.cast2;

import app.ui.support.a0_2;

import app.settings.c0_2;

import app.player.callbacks.ItemListFunction;

import ed.k_2;

import java.util.List;

import qc.y_2;

import uc.f_2;

public final class ContentListBuilder implements k_2 {
    public final int kind;
    public final List items;
    public final int selectedIndex;
    public final k_2 onClick;
    public final int currentIndex;

    public ContentListBuilder(int selectedIndex, int currentIndex, int kind, List items, k_2 onClick) {
        this.kind = kind;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.onClick = onClick;
        this.currentIndex = currentIndex;
    }

    @Override
    public final Object invoke(Object object) {
        y_2 unit = y_2.a;
        int kind = this.kind;
        k_2 onClick = this.onClick;
        List items = this.items;
        // Kind 0 lands in the list case; every other value, including 1, takes the grid default.
        switch (kind) {
            default:
                int selectedIndex = this.selectedIndex;
                int currentIndex = this.currentIndex;
                c0_2 lazyGridScope = (c0_2) object;
                f_2.a1(items, "$channels");
                f_2.a1(onClick, "$onItemClick");
                f_2.a1(lazyGridScope, "$this$LazyVerticalGrid");
                int size = items.size();
                ItemListFunction itemFunction = new ItemListFunction(items, 10);
                k_2 clickHandler = onClick;
                // ChannelCardContent receives kind 1 here and kind 0 in the list case, and the
                // item count passed on is the full list size.
                ChannelCardContent channelCardComposable = new ChannelCardContent(selectedIndex, currentIndex, 1, items, clickHandler);
                u0.c_2 composableLambda = new u0.c_2(1229287273, channelCardComposable, true);
                ((b0.j_2) lazyGridScope).p(size, null, null, itemFunction, composableLambda);
                return unit;
            case 0:
                selectedIndex = this.selectedIndex;
                currentIndex = this.currentIndex;
                a0_2 lazyListScope = (a0_2) object;
                f_2.a1(items, "$tracks");
                f_2.a1(onClick, "$onClick");
                f_2.a1(lazyListScope, "$this$LazyColumn");
                // An empty track list returns before any item is registered, whereas the grid
                // branch has no such check and passes a count of zero.
                if (items.isEmpty()) return unit;
                int size2 = items.size();
                ItemListFunction itemFunction2 = new ItemListFunction(items, 8);
                ChannelCardContent channelCardComposable2 = new ChannelCardContent(selectedIndex, currentIndex, 0, items, onClick);
                u0.c_2 itemContent = new u0.c_2(-1091073711, channelCardComposable2, true);
                ((a0.i_2) lazyListScope).o(size2, null, itemFunction2, itemContent);
                return unit;
        }
    }
}
