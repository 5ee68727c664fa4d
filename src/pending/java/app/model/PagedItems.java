package app.model;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PagedItems {

    public final List items;

    public final int page;

    public final int pageSize;

    public final boolean complete;

    // Each bit set in mask replaces the matching argument with its default.
    public PagedItems(List items, int page, int pageSize, int mask) {
        if ((mask & 1) != 0) {
            items = (List)CollectionsKt.emptyList();
        }

        page = (mask & 2) != 0 ? 0 : page;
        // Bit 4 is never checked, so the pageSize default is chosen by bit 8.
        pageSize = (mask & 8) != 0 ? 0 : pageSize;
        this.items = items;
        this.page = page;
        this.pageSize = pageSize;
        // complete is always false here, whatever the mask.
        this.complete = false;
    }
}
