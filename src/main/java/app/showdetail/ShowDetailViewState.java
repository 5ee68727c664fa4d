/*
 * Immutable snapshot of the show-detail screen: show and selected season, favourites, watch-next
 * episode, paging counters, loading and sort flags, the my-list button state and the tab layout.
 * All fields are final. The StartMediaAsset lambdas update the view model's MutableStateFlow by
 * building a copy and swapping it in with compareAndSet. equals and hashCode cover all sixteen
 * fields, so a state flow sees two snapshots with identical fields as equal.
 */
package app.showdetail;

import common.ContentSource;

import app.ui.details.InitialButtonState;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.detail.TabsConfiguration;

import tv.accedo.elevate.domain.model.Episode;
import tv.accedo.elevate.domain.model.Season;
import tv.accedo.elevate.domain.model.Show;

public final class ShowDetailViewState {
    /**
     * Starting state. It has placeholder show and season from EmptyShow, no favourites and no
     * watch-next episode. Both page counters are 0, both loading flags and both sort flags are
     * true, auto-play is off, the button is InitialButtonState and the TabsConfiguration is
     * default.
     */
    public static final ShowDetailViewState EMPTY;

    public final Show show;

    public final Season selectedSeason;

    public final List<tv.accedo.elevate.domain.model.MediaAsset> favoriteAssets;

    /**
     * The one object field handled as nullable: EMPTY sets it to null, and both hashCode and the
     * auto-play lambda check it before use.
     */
    public final Episode watchNextEpisode;

    public final int currentPageNumber;

    public final boolean isShowDetailsInitialized;

    public final boolean isSeasonSelectorDialogVisible;

    /**
     * While true, the tab-sync lambda does not request another episode page; EMPTY starts it as
     * true.
     */
    public final boolean isLoadingEpisodes;

    /**
     * While true, the tab-sync lambda does not request another extras page; EMPTY starts it as
     * true.
     */
    public final boolean isLoadingExtras;

    public final int currentPageForExtras;

    /**
     * Is set to DeselectEvent when a StartMediaAsset request fails; it starts as
     * InitialButtonState.
     */
    public final ContentSource myListButtonState;

    /**
     * The auto-play lambda plays watchNextEpisode only while this is true; EMPTY has it false.
     */
    public final boolean shouldTriggerAutoPlay;

    public final boolean shouldSortSeasons;

    public final boolean shouldSortEpisodes;

    /**
     * Its tabs are looked up by the pager's current page index to decide which tab is showing.
     */
    public final TabsConfiguration tabsConfiguration;

    public final boolean isLoadingNextPageOfAssets;

    /**
     * Stores every argument exactly as given, with no null checks; the object fields other than
     * watchNextEpisode must be non-null for hashCode to work.
     */
    public ShowDetailViewState(
            Show show,
            Season selectedSeason,
            List favoriteAssets,
            Episode watchNextEpisode,
            int currentPageNumber,
            boolean isShowDetailsInitialized,
            boolean isSeasonSelectorDialogVisible,
            boolean isLoadingEpisodes,
            boolean isLoadingExtras,
            int currentPageForExtras,
            ContentSource myListButtonState,
            boolean shouldTriggerAutoPlay,
            boolean shouldSortSeasons,
            boolean shouldSortEpisodes,
            TabsConfiguration tabsConfiguration,
            boolean isLoadingNextPageOfAssets) {
        this.show = show;
        this.selectedSeason = selectedSeason;
        this.favoriteAssets = favoriteAssets;
        this.watchNextEpisode = watchNextEpisode;
        this.currentPageNumber = currentPageNumber;
        this.isShowDetailsInitialized = isShowDetailsInitialized;
        this.isSeasonSelectorDialogVisible = isSeasonSelectorDialogVisible;
        this.isLoadingEpisodes = isLoadingEpisodes;
        this.isLoadingExtras = isLoadingExtras;
        this.currentPageForExtras = currentPageForExtras;
        this.myListButtonState = myListButtonState;
        this.shouldTriggerAutoPlay = shouldTriggerAutoPlay;
        this.shouldSortSeasons = shouldSortSeasons;
        this.shouldSortEpisodes = shouldSortEpisodes;
        this.tabsConfiguration = tabsConfiguration;
        this.isLoadingNextPageOfAssets = isLoadingNextPageOfAssets;
    }

    static {
        EMPTY = new ShowDetailViewState(
                EmptyShow.emptyShow(),
                EmptyShow.emptySeason(),
                CollectionsKt.emptyList(),
                null,
                0,
                false,
                false,
                true,
                true,
                0,
                InitialButtonState.INSTANCE,
                false,
                true,
                true,
                new TabsConfiguration(),
                false
        );
    }

    // Each bit set in mask keeps the current value of the matching field; the loading flags
    // have no parameter and are reset to false unless their bit is set.
    public static ShowDetailViewState copy(ShowDetailViewState state, Show show, Season selectedSeason, List favoriteAssets, Episode watchNextEpisode, int currentPageNumber, boolean isShowDetailsInitialized, boolean isSeasonSelectorDialogVisible, int currentPageForExtras, ContentSource myListButtonState, boolean shouldTriggerAutoPlay, boolean shouldSortSeasons, boolean shouldSortEpisodes, TabsConfiguration tabsConfiguration, boolean isLoadingNextPageOfAssets, int mask) {
        // Example: mask 3 keeps show and selectedSeason from state and takes every other
        // non-loading value from the arguments. Both loading flags still come out false because
        // bits 128 and 256 are clear.
        if ((mask & 1) != 0) {
            show = state.show;
        }

        if ((mask & 2) != 0) {
            selectedSeason = state.selectedSeason;
        }

        if ((mask & 4) != 0) {
            favoriteAssets = state.favoriteAssets;
        }

        if ((mask & 8) != 0) {
            watchNextEpisode = state.watchNextEpisode;
        }

        if ((mask & 16) != 0) {
            currentPageNumber = state.currentPageNumber;
        }

        if ((mask & 32) != 0) {
            isShowDetailsInitialized = state.isShowDetailsInitialized;
        }

        if ((mask & 64) != 0) {
            isSeasonSelectorDialogVisible = state.isSeasonSelectorDialogVisible;
        }

        // These two flags have no argument, so copy can keep a true value or clear it but never
        // turn false into true.
        boolean isLoadingEpisodes = false;
        if ((mask & 128) != 0) {
            isLoadingEpisodes = state.isLoadingEpisodes;
        }

        boolean isLoadingExtras = false;
        if ((mask & 256) != 0) {
            isLoadingExtras = state.isLoadingExtras;
        }

        if ((mask & 512) != 0) {
            currentPageForExtras = state.currentPageForExtras;
        }

        if ((mask & 1024) != 0) {
            myListButtonState = state.myListButtonState;
        }

        if ((mask & 2048) != 0) {
            shouldTriggerAutoPlay = state.shouldTriggerAutoPlay;
        }

        if ((mask & 4096) != 0) {
            shouldSortSeasons = state.shouldSortSeasons;
        }

        if ((mask & 8192) != 0) {
            shouldSortEpisodes = state.shouldSortEpisodes;
        }

        if ((mask & 16384) != 0) {
            tabsConfiguration = state.tabsConfiguration;
        }

        if ((mask & '耀') != 0) {
            isLoadingNextPageOfAssets = state.isLoadingNextPageOfAssets;
        }

        // Passes arguments in declaration order, with the two computed loading flags placed at
        // their constructor positions.
        return new ShowDetailViewState(
                show,
                selectedSeason,
                favoriteAssets,
                watchNextEpisode,
                currentPageNumber,
                isShowDetailsInitialized,
                isSeasonSelectorDialogVisible,
                isLoadingEpisodes,
                isLoadingExtras,
                currentPageForExtras,
                myListButtonState,
                shouldTriggerAutoPlay,
                shouldSortSeasons,
                shouldSortEpisodes,
                tabsConfiguration,
                isLoadingNextPageOfAssets);
    }

    /**
     * Lists all sixteen fields in declaration order as name=value pairs.
     */
    @Override
    public final String toString() {
        return "ShowDetailViewState(show=" + this.show + ", selectedSeason=" + this.selectedSeason + ", favoriteAssets=" + this.favoriteAssets + ", watchNextEpisode=" + this.watchNextEpisode + ", currentPageNumber=" + this.currentPageNumber + ", isShowDetailsInitialized=" + this.isShowDetailsInitialized + ", isSeasonSelectorDialogVisible=" + this.isSeasonSelectorDialogVisible + ", isLoadingEpisodes=" + this.isLoadingEpisodes + ", isLoadingExtras=" + this.isLoadingExtras + ", currentPageForExtras=" + this.currentPageForExtras + ", myListButtonState=" + this.myListButtonState + ", shouldTriggerAutoPlay=" + this.shouldTriggerAutoPlay + ", shouldSortSeasons=" + this.shouldSortSeasons + ", shouldSortEpisodes=" + this.shouldSortEpisodes + ", tabsConfiguration=" + this.tabsConfiguration + ", isLoadingNextPageOfAssets=" + this.isLoadingNextPageOfAssets + ")";
    }

    /**
     * Folds fields in declaration order as result * 31 + next, counting true as 1 and false as 0.
     * watchNextEpisode adds 0 when null. The other object fields are dereferenced directly, so a
     * null in any of them throws NullPointerException.
     */
    @Override
    public final int hashCode() {
        int result = this.show.hashCode();
        result = (result * 31 + this.selectedSeason.hashCode()) * 31 + this.favoriteAssets.hashCode();
        result = (result * 31 + (this.watchNextEpisode != null ? this.watchNextEpisode.hashCode() : 0)) * 31 + this.currentPageNumber;
        int flag = this.isShowDetailsInitialized ? 1 : 0;
        if (flag != 0) {
            flag = 1;
        }

        result = result * 31 + flag;
        flag = this.isSeasonSelectorDialogVisible ? 1 : 0;
        if (flag != 0) {
            flag = 1;
        }

        result = result * 31 + flag;
        flag = this.isLoadingEpisodes ? 1 : 0;
        if (flag != 0) {
            flag = 1;
        }

        result = result * 31 + flag;
        flag = this.isLoadingExtras ? 1 : 0;
        if (flag != 0) {
            flag = 1;
        }

        result = (result * 31 + flag) * 31 + this.currentPageForExtras;
        result = result * 31 + this.myListButtonState.hashCode();
        flag = this.shouldTriggerAutoPlay ? 1 : 0;
        if (flag != 0) {
            flag = 1;
        }

        result = result * 31 + flag;
        flag = this.shouldSortSeasons ? 1 : 0;
        if (flag != 0) {
            flag = 1;
        }

        result = result * 31 + flag;
        flag = this.shouldSortEpisodes ? 1 : 0;
        if (flag != 0) {
            flag = 1;
        }

        result = result * 31 + flag;
        result = result * 31 + this.tabsConfiguration.hashCode();
        flag = this.isLoadingNextPageOfAssets ? 1 : 0;
        if (flag != 0) {
            flag = 1;
        }

        return result * 31 + flag;
    }

    /**
     * Compares fields in the same order as hashCode and returns at the first difference. Object
     * fields go through Intrinsics.areEqual, which accepts null on either side; primitives are
     * compared with !=.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ShowDetailViewState)) {
            return false;
        } else {
            ShowDetailViewState that = (ShowDetailViewState)other;
            if (!Intrinsics.areEqual(this.show, that.show)) {
                return false;
            } else if (!Intrinsics.areEqual(this.selectedSeason, that.selectedSeason)) {
                return false;
            } else if (!Intrinsics.areEqual(this.favoriteAssets, that.favoriteAssets)) {
                return false;
            } else if (!Intrinsics.areEqual(this.watchNextEpisode, that.watchNextEpisode)) {
                return false;
            } else if (this.currentPageNumber != that.currentPageNumber) {
                return false;
            } else if (this.isShowDetailsInitialized != that.isShowDetailsInitialized) {
                return false;
            } else if (this.isSeasonSelectorDialogVisible != that.isSeasonSelectorDialogVisible) {
                return false;
            } else if (this.isLoadingEpisodes != that.isLoadingEpisodes) {
                return false;
            } else if (this.isLoadingExtras != that.isLoadingExtras) {
                return false;
            } else if (this.currentPageForExtras != that.currentPageForExtras) {
                return false;
            } else if (!Intrinsics.areEqual(this.myListButtonState, that.myListButtonState)) {
                return false;
            } else if (this.shouldTriggerAutoPlay != that.shouldTriggerAutoPlay) {
                return false;
            } else if (this.shouldSortSeasons != that.shouldSortSeasons) {
                return false;
            } else if (this.shouldSortEpisodes != that.shouldSortEpisodes) {
                return false;
            } else if (!Intrinsics.areEqual(this.tabsConfiguration, that.tabsConfiguration)) {
                return false;
            } else {
                return this.isLoadingNextPageOfAssets == that.isLoadingNextPageOfAssets;
            }
        }
    }
}
