/*
 * Zero-argument callback for a recent-search row that hands the row's item to one stored handler;
 * kind picks what is handed on.
 */
package search;

import tv.accedo.elevate.domain.model.RecentSearchItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SearchItemAction implements Function0 {

    // 0 selects the recent search, any other value removes it from the recents.
    public final int kind;

    /**
     * Receives a String query when kind is 0 and the whole RecentSearchItem otherwise, so the
     * parameter type it expects depends on kind.
     */
    public final Function1 callback;

    public final RecentSearchItem searchItem;

    public SearchItemAction(Function1 assetClickHandler, RecentSearchItem recentSearchItem, int i) {
        this.kind = i;
        this.callback = assetClickHandler;
        this.searchItem = recentSearchItem;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        RecentSearchItem recentSearchItem = this.searchItem;
        Function1 assetClickHandler = this.callback;
        // The null checks carry the captured values' names, so a failure message tells which one
        // was missing.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(assetClickHandler, "$onRecentSearchStringSelected");
                Intrinsics.checkNotNullParameter(recentSearchItem, "$searchItem");
                // Only the query string is forwarded, not the item.
                assetClickHandler.invoke(recentSearchItem.getSearchQuery());
                return unit;
            default:
                Intrinsics.checkNotNullParameter(assetClickHandler, "$onRemoveSearchStringFromRecents");
                Intrinsics.checkNotNullParameter(recentSearchItem, "$searchItem");
                // The item itself is forwarded rather than its query string.
                assetClickHandler.invoke(recentSearchItem);
                return unit;
        }
    }
}
