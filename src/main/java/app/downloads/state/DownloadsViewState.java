/*
 * Immutable value for the downloads screen: a show filter id and the download list, plus a loading
 * flag. Value equality over all three fields matters because MutableStateFlow compares states with
 * equals, so compareAndSet and emissions depend on it.
 */
package app.downloads.state;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * View state of the downloads screen.
 */
public final class DownloadsViewState {

    /** View state with no filter and no downloads. */
    public static final DownloadsViewState EMPTY = new DownloadsViewState("", CollectionsKt.emptyList());

    /** Whether the downloads are loading. */
    public final boolean isLoading;

    /**
     * Id of the show the downloads are filtered by, or empty.
     */
    public final String filteringShowDetailId;

    /** All downloaded items. */
    public final List downloads;

    public DownloadsViewState(
            String filteringShowDetailId,
            List downloads) {
        // The only constructor always sets isLoading to false, so no instance built here reports
        // loading.
        this.isLoading = false;
        this.filteringShowDetailId = filteringShowDetailId;
        this.downloads = downloads;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DownloadsViewState)) return false;
        DownloadsViewState other = (DownloadsViewState) o;
        boolean check = other.isLoading;
        if (this.isLoading != check) return false;
        // Ids are compared by content, so two states with equal strings and equal lists count as
        // the same state.
        check = Intrinsics.areEqual(this.filteringShowDetailId, other.filteringShowDetailId);
        if (!check) return false;
        check = Intrinsics.areEqual(this.downloads, other.downloads);
        if (!check) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        boolean loading = this.isLoading;
        int loadingBit = loading ? 1 : 0;
        // Fields combine with the factor 31; e.g. not loading gives (0 + idHash) * 31 + listHash,
        // so equal states always hash alike.
        int result = (loadingBit != 0 ? 1 : loadingBit) * 31;
        int combined = (result + this.filteringShowDetailId.hashCode()) * 31;
        return this.downloads.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return "DownloadsViewState(isLoading=" + isLoading
                + ", filteringShowDetailId=" + filteringShowDetailId
                + ", downloads=" + downloads + ')';
    }
}
