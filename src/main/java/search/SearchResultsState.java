/*
 * Immutable snapshot of search results split into titles and videos, with per-list page numbers,
 * more-available flags, total counts, and loading and error flags. The paging effects read the
 * page numbers, hasMoreTitles, hasMoreVideos, totalTitlesCount and titleItems to choose their next
 * fetchPage call, and copy$default derives changed snapshots without mutating one. equals and
 * hashCode cover all eleven fields.
 */
package search;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultsState {
    /**
     * Starting state: no items, not loading, no error, both page numbers -1 and both counts 0;
     * isEmpty is true for it.
     */
    public static final SearchResultsState EMPTY = new SearchResultsState(EmptyList.INSTANCE, EmptyList.INSTANCE, false, false, -1, -1, false, false, 0, 0, false);

    public final boolean hasMoreTitles;

    public final boolean hasMoreVideos;

    public final int totalTitlesCount;

    public final int totalVideosCount;

    public final boolean isLoadingNextPage;

    public final List<Object> titleItems;

    public final List<Object> videoItems;

    public final boolean isLoading;

    public final boolean isError;

    /**
     * Page number that the paging effects add one to when asking for more titles;
     * SearchSubmitEffect restarts both lists at 1.
     */
    public final int titlesPageNumber;

    public final int videosPageNumber;

    public SearchResultsState(List list, List list2, boolean z, boolean z2, int i, int i2, boolean z3, boolean z4, int i3, int i4, boolean z5) {
        Intrinsics.checkNotNullParameter(list, "titleItems");
        Intrinsics.checkNotNullParameter(list2, "videoItems");
        this.titleItems = list;
        this.videoItems = list2;
        this.isLoading = z;
        this.isError = z2;
        this.titlesPageNumber = i;
        this.videosPageNumber = i2;
        this.hasMoreTitles = z3;
        this.hasMoreVideos = z4;
        this.totalTitlesCount = i3;
        this.totalVideosCount = i4;
        this.isLoadingNextPage = z5;
    }

    // Each set bit of the mask keeps the value of the given state instead of the argument.
    public static SearchResultsState copy$default(SearchResultsState searchResultsState, List list, List list2, boolean z, boolean z2, int i, int i2, boolean z3, boolean z4, int i3, int i4, boolean z5, int i5) {
        int i10 = i5;
        List list4 = (i10 & 1) != 0 ? searchResultsState.titleItems : list;
        List list5 = (i10 & 2) != 0 ? searchResultsState.videoItems : list2;
        boolean z10 = (i10 & 4) != 0 ? searchResultsState.isLoading : z;
        boolean z11 = (i10 & 8) != 0 ? searchResultsState.isError : z2;
        int i11 = (i10 & 16) != 0 ? searchResultsState.titlesPageNumber : i;
        int i12 = (i10 & 32) != 0 ? searchResultsState.videosPageNumber : i2;
        boolean z12 = (i10 & 64) != 0 ? searchResultsState.hasMoreTitles : z3;
        boolean z13 = (i10 & 128) != 0 ? searchResultsState.hasMoreVideos : z4;
        int i13 = (i10 & 256) != 0 ? searchResultsState.totalTitlesCount : i3;
        int i14 = (i10 & 512) != 0 ? searchResultsState.totalVideosCount : i4;
        boolean z14 = (i10 & 1024) != 0 ? searchResultsState.isLoadingNextPage : z5;
        // Makes a null state fail even when the mask is 0 and none of its fields was read.
        searchResultsState.getClass();
        // Checks run on the chosen lists, so a null list argument is accepted when its bit takes
        // the state's list instead.
        Intrinsics.checkNotNullParameter(list4, "titleItems");
        Intrinsics.checkNotNullParameter(list5, "videoItems");
        return new SearchResultsState(list4, list5, z10, z11, i11, i12, z12, z13, i13, i14, z14);
    }

    /**
     * Looks only at the two lists, so a state that is loading or in error with no items still
     * counts as empty.
     */
    public final boolean isEmpty() {
        return this.titleItems.isEmpty() && this.videoItems.isEmpty();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchResultsState)) {
            return false;
        }
        SearchResultsState searchResultsState = (SearchResultsState) other;
        if (!Intrinsics.areEqual(this.titleItems, searchResultsState.titleItems)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoItems, searchResultsState.videoItems)) {
            return false;
        }
        if (this.isLoading != searchResultsState.isLoading) {
            return false;
        }
        if (this.isError != searchResultsState.isError) {
            return false;
        }
        if (this.titlesPageNumber != searchResultsState.titlesPageNumber) {
            return false;
        }
        if (this.videosPageNumber != searchResultsState.videosPageNumber) {
            return false;
        }
        if (this.hasMoreTitles != searchResultsState.hasMoreTitles) {
            return false;
        }
        if (this.hasMoreVideos != searchResultsState.hasMoreVideos) {
            return false;
        }
        if (this.totalTitlesCount != searchResultsState.totalTitlesCount) {
            return false;
        }
        if (this.totalVideosCount != searchResultsState.totalVideosCount) {
            return false;
        }
        return this.isLoadingNextPage == searchResultsState.isLoadingNextPage;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor order with multiplier 31, booleans as 1 or 0, over the
        // same eleven fields as equals, so equal states hash alike.
        return (((((((((((((((((((this.titleItems.hashCode() * 31) + this.videoItems.hashCode()) * 31) + (this.isLoading ? 1 : 0)) * 31) + (this.isError ? 1 : 0)) * 31) + this.titlesPageNumber) * 31) + this.videosPageNumber) * 31) + (this.hasMoreTitles ? 1 : 0)) * 31) + (this.hasMoreVideos ? 1 : 0)) * 31) + this.totalTitlesCount) * 31) + this.totalVideosCount) * 31) + (this.isLoadingNextPage ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "SearchResultsState(titleItems=" + this.titleItems + ", videoItems=" + this.videoItems + ", isLoading=" + this.isLoading + ", isError=" + this.isError + ", titlesPageNumber=" + this.titlesPageNumber + ", videosPageNumber=" + this.videosPageNumber + ", hasMoreTitles=" + this.hasMoreTitles + ", hasMoreVideos=" + this.hasMoreVideos + ", totalTitlesCount=" + this.totalTitlesCount + ", totalVideosCount=" + this.totalVideosCount + ", isLoadingNextPage=" + this.isLoadingNextPage + ")";
    }
}
