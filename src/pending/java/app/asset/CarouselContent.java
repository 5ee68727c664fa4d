/*
 * Fills a carousel's list scope with one of three item layouts chosen by the captured flags. If
 * placeholders are requested and there are no items, it adds five placeholder entries. If infinite
 * is set, it adds a single item block with Integer.MAX_VALUE as its count. Otherwise it adds one
 * entry per item, and while placeholders are still requested it adds a trailing spacer.
 */
package app.asset;

import java.util.List;

import app.ui.w4_2;

import od.x1_2;

import tv.accedo.elevate.domain.model.cms.Container;
import tv.accedo.elevate.ui.modular.base.PagingPlaceholderKey;

public final class CarouselContent implements ed.k_2 {
    public final boolean $showPlaceholders;
    public final List $items;
    public final float $aspectRatio;
    public final boolean $infinite;
    public final Container.ItemType $type;
    public final ed.k_2 $onClick;
    public final int $$changed;

    public CarouselContent(boolean showPlaceholders, List items, float aspectRatio, boolean infinite, Container.ItemType type, ed.k_2 onClick, int changed) {
        this.$showPlaceholders = showPlaceholders;
        this.$items = items;
        this.$aspectRatio = aspectRatio;
        this.$infinite = infinite;
        this.$type = type;

        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object scope) {
        float aspectRatio = this.$aspectRatio;
        Container.ItemType type = this.$type;
        int changed = this.$$changed;
        a0.a0_2 $this$Carousel = (a0.a0_2) scope;
        List items = this.$items;
        uc.f_2.a1(items, "$items");
        ed.k_2 onClick = this.$onClick;
        uc.f_2.a1(onClick, "$onClick");
        uc.f_2.a1($this$Carousel, "$this$Carousel");
        boolean showPlaceholders = this.$showPlaceholders;
        // Placeholders replace the list only when it is empty; a non-empty list with
        // showPlaceholders set takes the last branch and gets the trailing spacer instead.
        if (showPlaceholders && items.isEmpty()) {
            // Keys run from PagingPlaceholderKey(0) to PagingPlaceholderKey(4), so each of the
            // five placeholder entries stays distinct.
            for (int i = 0; i < 5; i++) {
                PagingPlaceholderKey paging = new PagingPlaceholderKey(i);
                w4_2 w4 = new w4_2(aspectRatio, 1);
                a0.z_2.g($this$Carousel, paging, new u0.c_2(-651702708, w4, true), 2);
            }
        } else if (this.$infinite) {
            ContinueWatchingHeaderItemContent continueWatching = new ContinueWatchingHeaderItemContent(items, aspectRatio, type, onClick);
            // Integer.MAX_VALUE is passed as the count, and ContinueWatchingHeaderItemContent
            // receives the whole item list, the aspect ratio, the type and the click handler.
            a0.z_2.h($this$Carousel, Integer.MAX_VALUE, null, new u0.c_2(2020718350, continueWatching, true), 6);
        } else {
            x1_2 keySelector = x1_2.V;
            int size = items.size();
            // The key argument given to o is built from the items and x1_2.V; size is the count,
            // so one entry is added per list element.
            gk.a key = new gk.a(2, items, keySelector);
            CarouselItemContent reorder = new CarouselItemContent(items, aspectRatio, items, type, onClick, changed);
            u0.c_2 cl = new u0.c_2(-632812321, reorder, true);
            ((a0.i_2) $this$Carousel).o(size, null, key, cl);
            // A trailing placeholder while the next page loads.
            if (showPlaceholders) {
                // Key 0 cannot clash with the five-placeholder branch: this branch runs with
                // showPlaceholders set only when items is non-empty, so those keys are not added
                // in the same call.
                PagingPlaceholderKey placeHolder = new PagingPlaceholderKey(0);
                SpacerItemContent spacerItem = new SpacerItemContent(aspectRatio);
                a0.z_2.g($this$Carousel, placeHolder, new u0.c_2(503553339, spacerItem, true), 2);
            }
        }
        return qc.y_2.a;
    }
}
