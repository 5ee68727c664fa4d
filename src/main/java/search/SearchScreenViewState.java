/*
 * Immutable state of the search screen: the query field value, a below-threshold flag, the page
 * and the recent-searches list. The constructor rejects null for query, page and list, and
 * copy$default builds changed copies, as RecentSearchesCollector does with mask 7 when it swaps in
 * a new list.
 */
package search;

import androidx.compose.ui.text.input.TextFieldValue;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import tv.accedo.elevate.domain.model.cms.Page;

public final class SearchScreenViewState {
    public final TextFieldValue query;
    public final boolean isQueryBelowThreshold;
    public final Page page;
    public final List recentSearches;

    public SearchScreenViewState(TextFieldValue query, boolean z, Page page, List recentSearches) {
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNullParameter(recentSearches, "recentSearches");
        this.query = query;
        this.isQueryBelowThreshold = z;
        this.page = page;
        this.recentSearches = recentSearches;
    }

    // Each set bit of the mask keeps the value of the given state; the page has no argument and is null when bit 4 is unset.
    public static SearchScreenViewState copy$default(SearchScreenViewState searchScreenViewState, TextFieldValue query, boolean z, List list, int i) {
        Page page;
        if ((i & 1) != 0) {
            query = searchScreenViewState.query;
        }
        if ((i & 2) != 0) {
            z = searchScreenViewState.isQueryBelowThreshold;
        }
        if ((i & 4) != 0) {
            page = searchScreenViewState.page;
        } else {
            page = null;
        }
        if ((i & 8) != 0) {
            list = searchScreenViewState.recentSearches;
        }
        // Makes a null state fail even when the mask is 0 and no field of it was read.
        searchScreenViewState.getClass();
        // Checks apply to the resolved values, so a null query or list argument passes whenever
        // its bit takes the state's value instead.
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNullParameter(list, "recentSearches");
        return new SearchScreenViewState(query, z, page, list);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchScreenViewState)) {
            return false;
        }
        SearchScreenViewState searchScreenViewState = (SearchScreenViewState) other;
        if (!Intrinsics.areEqual(this.query, searchScreenViewState.query)) {
            return false;
        }
        if (this.isQueryBelowThreshold != searchScreenViewState.isQueryBelowThreshold) {
            return false;
        }
        if (!Intrinsics.areEqual(this.page, searchScreenViewState.page)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recentSearches, searchScreenViewState.recentSearches)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Same multiplier-31 scheme in equals' field order, written inside out: ((query*31 +
        // flag)*31 + page)*31 + list.
        return this.recentSearches.hashCode() + ((this.page.hashCode() + (((this.query.hashCode() * 31) + (this.isQueryBelowThreshold ? 1 : 0)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "SearchScreenViewState(query=" + this.query + ", isQueryBelowThreshold=" + this.isQueryBelowThreshold + ", page=" + this.page + ", recentSearches=" + this.recentSearches + ")";
    }
}
