/*
 * Captures every argument of one Carousels.Carousel call and repeats that call when invoked with a
 * composer. Header, items, click handler and next-page callback are checked under their field
 * names first; all other values are forwarded as captured. The first changed mask goes through
 * fa.c_2.p1 with bit 0 set, the second goes through unchanged in bits, and the default mask is
 * passed as stored.
 */
package app.asset;

import java.util.List;

import tv.accedo.elevate.domain.model.cms.Container;

import z.r0_2;

public final class CarouselRestart implements ed.n_2 {
    public final ed.n_2 $header;
    public final List $items;
    public final boolean $showPlaceholders;
    public final boolean $isLoading;
    public final float $aspectRatio;
    public final a0.h0_2 $listState;
    public final r0_2 $contentPadding;
    public final float $startSpacing;
    public final float $endSpacing;
    public final int $itemsToLoad;
    public final ed.k_2 $onClick;
    public final ed.a $loadNextPage;
    public final Container.ItemType $type;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    /**
     * Parameters follow Carousel's own order: itemCount is stored as $itemsToLoad, the two changed
     * masks go to $$changed and $$changed1 in that order, and defaultFlags goes to $$default.
     */
    public CarouselRestart(ed.n_2 header, List list, boolean showPlaceholders, boolean isLoading, float aspectRatio, a0.h0_2 listState,
            r0_2 contentPadding, float startSpacing, float endSpacing, int itemCount, ed.k_2 onClick, ed.a loadNextPage,
            Container.ItemType type, int $changed, int changed, int defaultFlags) {
        this.$header = header;
        this.$items = list;
        this.$showPlaceholders = showPlaceholders;
        this.$isLoading = isLoading;
        this.$aspectRatio = aspectRatio;
        this.$listState = listState;
        this.$contentPadding = contentPadding;
        this.$startSpacing = startSpacing;
        this.$endSpacing = endSpacing;
        this.$itemsToLoad = itemCount;
        this.$onClick = onClick;
        this.$loadNextPage = loadNextPage;
        this.$type = type;
        this.$$changed = $changed;
        this.$$changed1 = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object source, Object index) {
        boolean z = this.$showPlaceholders;
        boolean z2 = this.$isLoading;
        float $this_change = this.$aspectRatio;
        a0.h0_2 $listState = this.$listState;
        r0_2 $contentPadding = this.$contentPadding;
        float $startSpacing = this.$startSpacing;
        float $endSpacing = this.$endSpacing;
        int $itemsToLoad = this.$itemsToLoad;
        Container.ItemType $type = this.$type;
        int $$default = this.$$default;
        m0.k_2 composer = (m0.k_2) source;
        ((Integer) index).intValue();
        ed.n_2 $header = this.$header;
        uc.f_2.a1($header, "$header");
        List $items = this.$items;
        uc.f_2.a1($items, "$items");
        ed.k_2 $onClick = this.$onClick;
        uc.f_2.a1($onClick, "$onClick");
        ed.a $loadNextPage = this.$loadNextPage;
        uc.f_2.a1($loadNextPage, "$loadNextPage");
        // $this_change holds the captured aspect ratio and is passed in the aspect-ratio position.
        Carousels.Carousel($header, $items, z, z2, $this_change, $listState, $contentPadding, $startSpacing, $endSpacing, $itemsToLoad,
                $onClick, $loadNextPage, $type, composer, fa.c_2.p1(this.$$changed | 1), fa.c_2.p1(this.$$changed1), $$default);
        return qc.y_2.a;
    }
}
