/*
 * Holds the details-screen state for one content id in a single MutableStateFlow and exposes it
 * read-only as state. The constructor starts a collection in the ViewModel's scope that merges
 * sign-in status, the active profile and a boolean derived for contentId into that state through
 * StateCombiner. The public methods apply UI changes on top. Every writer, StateCombiner included,
 * uses the same read, copy, compareAndSet loop, so concurrent updates retry instead of overwriting
 * each other.
 */
package app.ui.details;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.Map;

import app.contentblocked.ContentBlockType;
import app.data.repository.ContentRepository;
import app.error.ErrorDescriptor;
import app.flow.ContentFlagFlow;
import app.flow.ListRepository;
import app.profile.ActiveProfileLookup;
import app.usecase.ChannelTheme;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import tv.accedo.elevate.domain.model.MediaAsset;
import tv.accedo.elevate.domain.model.ParentalRating;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseChannelViewModel extends ViewModel {
    /**
     * Written by this class and by StateCombiner, which reaches it through its owner field;
     * because it is public, subclasses and other callers can write it too.
     */
    public final MutableStateFlow mutableState;
    /**
     * Read-only view of mutableState for the UI; it always shows the latest value written there.
     */
    public final StateFlow<BaseDetailsViewState> state;

    public BaseChannelViewModel(String contentId, Map themeColorMap, ListRepository listRepository, ChannelTheme profileUseCase, ChannelTheme contentUseCase) {
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        Intrinsics.checkNotNullParameter(themeColorMap, "themeColorMap");
        // Starts from a state carrying only the theme colour map and false for the constructor's
        // boolean; the remaining fields are left to BaseDetailsViewState's constructor.
        MutableStateFlow MutableStateFlow = StateFlowKt.MutableStateFlow(new BaseDetailsViewState(themeColorMap, false, 8388606));
        this.mutableState = MutableStateFlow;
        this.state = FlowKt.asStateFlow(MutableStateFlow);
        // mapLatest cancels an in-progress profile lookup when newer profile data arrives. Each
        // combined result is written by StateCombiner, collecting in ViewModelKt.getViewModelScope(this).
        FlowKt.launchIn(FlowKt.combine(listRepository.observeAuthState(), FlowKt.mapLatest((Flow) ((app.settings2.PreferencesRepository) profileUseCase.repository).getActiveProfileFlow(), new ActiveProfileLookup(profileUseCase, null)), new ContentFlagFlow(((app.account.SessionRepository) contentUseCase.repository).getAccountFlow(), contentUseCase, contentId), new StateCombiner(this, null)), ViewModelKt.getViewModelScope(this));
    }

    /**
     * Passes false and null in the two positions where setError passes true and its descriptor,
     * with the same trailing literal 7536639. Whenever compareAndSet fails because another writer
     * got in first, the loop rereads the value and rebuilds the copy.
     */
    public final void clearBanner() {
        MutableStateFlow mutableStateFlow = this.mutableState;
        do {
            Object value = mutableStateFlow.getValue();
            Object next = BaseDetailsViewState.copy((BaseDetailsViewState) value, null, null, null, null, null, null, null, false, null, null, false, false, false, false, false, false, false, null, false, false, false, 7536639);
            if (mutableStateFlow.compareAndSet(value, next)) {
                return;
            }
        } while (true);
    }

    /** Clears what setError set (the same mask as clearBanner). */
    public final void clearError() {
        clearBanner();
    }

    /**
     * Same retry loop as clearBanner; every value argument is a default and only the trailing
     * literal, 8372223, differs.
     */
    public final void clearDialog() {
        MutableStateFlow mutableStateFlow = this.mutableState;
        do {
            Object value = mutableStateFlow.getValue();
            Object next = BaseDetailsViewState.copy((BaseDetailsViewState) value, null, null, null, null, null, null, null, false, null, null, false, false, false, false, false, false, false, null, false, false, false, 8372223);
            if (mutableStateFlow.compareAndSet(value, next)) {
                return;
            }
        } while (true);
    }

    /**
     * Like clearBanner and clearDialog, it passes only null and false values and differs only in
     * its trailing literal, 7340031. Unlike resetState, it starts from the current value through
     * copy rather than from a fresh instance.
     */
    public final void resetAll() {
        MutableStateFlow mutableStateFlow = this.mutableState;
        do {
            Object value = mutableStateFlow.getValue();
            Object next = BaseDetailsViewState.copy((BaseDetailsViewState) value, null, null, null, null, null, null, null, false, null, null, false, false, false, false, false, false, false, null, false, false, false, 7340031);
            if (mutableStateFlow.compareAndSet(value, next)) {
                return;
            }
        } while (true);
    }

    /**
     * Replaces the whole state with a new instance built without reading the current one, so the
     * theme colour map given to the constructor is not carried over; null is passed in its place.
     * compareAndSet still retries if the value changes between read and write, but each attempt
     * installs an equivalent fresh state.
     */
    public final void resetState() {
        MutableStateFlow mutableStateFlow = this.mutableState;
        do {
            Object value = mutableStateFlow.getValue();
            Object next = value;
            BaseDetailsViewState state = (BaseDetailsViewState) next;
            Object next2 = new BaseDetailsViewState(null, false, 8191999);
            if (mutableStateFlow.compareAndSet(value, next2)) {
                return;
            }
        } while (true);
    }

    /**
     * z and z2 fill the last two value positions of copy: isFavoriteAsset and
     * isLoadingFavoriteState.
     */
    public final void setFavoriteState(boolean z, boolean z2) {
        MutableStateFlow mutableStateFlow = this.mutableState;
        do {
            Object value = mutableStateFlow.getValue();
            // Example: setFavoriteState(true, false) sends true and false into those two
            // positions, while every earlier value argument stays null or false.
            Object next = BaseDetailsViewState.copy((BaseDetailsViewState) value, null, null, null, null, null, null, null, false, null, null, false, false, false, false, false, false, false, null, false, z, z2, 2097151);
            if (mutableStateFlow.compareAndSet(value, next)) {
                return;
            }
        } while (true);
    }

    /**
     * Writes true and the descriptor into the seventeenth and eighteenth value positions of copy;
     * clearError, through clearBanner, sends false and null there with the same trailing literal.
     */
    public final void setError(ErrorDescriptor errorDescriptor) {
        MutableStateFlow mutableStateFlow = this.mutableState;
        do {
            Object value = mutableStateFlow.getValue();
            Object next = BaseDetailsViewState.copy((BaseDetailsViewState) value, null, null, null, null, null, null, null, false, null, null, false, false, false, false, false, false, true, errorDescriptor, false, false, false, 7536639);
            if (mutableStateFlow.compareAndSet(value, next)) {
                return;
            }
        } while (true);
    }

    /**
     * z fills the eighth value position of copy; all other value arguments stay null or false.
     */
    public final void setCanUserContinueWatching(boolean z) {
        MutableStateFlow mutableStateFlow = this.mutableState;
        do {
            Object value = mutableStateFlow.getValue();
            Object next = BaseDetailsViewState.copy((BaseDetailsViewState) value, null, null, null, null, null, null, null, z, null, null, false, false, false, false, false, false, false, null, false, false, false, 8388351);
            if (mutableStateFlow.compareAndSet(value, next)) {
                return;
            }
        } while (true);
    }

    /**
     * The parameters arrive as description then title, but copy receives the title in its fourth
     * value position and the description in its fifth; updateAsset writes the asset's long
     * description into that same fifth position.
     */
    public final void setMainDescription(String assetMainDescription, String assetMainDescriptionTitle) {
        Intrinsics.checkNotNullParameter(assetMainDescription, "assetMainDescription");
        Intrinsics.checkNotNullParameter(assetMainDescriptionTitle, "assetMainDescriptionTitle");
        MutableStateFlow mutableStateFlow = this.mutableState;
        do {
            Object value = mutableStateFlow.getValue();
            Object next = BaseDetailsViewState.copy((BaseDetailsViewState) value, null, null, null, assetMainDescriptionTitle, assetMainDescription, null, null, false, null, null, false, false, false, false, false, false, false, null, false, false, false, 8388559);
            if (mutableStateFlow.compareAndSet(value, next)) {
                return;
            }
        } while (true);
    }

    /**
     * Puts the block type in the ninth value position and true in the fourteenth, leaving every
     * other value argument at its default.
     */
    public final void showContentBlocking(ContentBlockType contentBlockType) {
        Intrinsics.checkNotNullParameter(contentBlockType, "blockType");
        MutableStateFlow mutableStateFlow = this.mutableState;
        do {
            Object value = mutableStateFlow.getValue();
            Object next = BaseDetailsViewState.copy((BaseDetailsViewState) value, null, null, null, null, null, null, null, false, contentBlockType, null, false, false, false, true, false, false, false, null, false, false, false, 8371711);
            if (mutableStateFlow.compareAndSet(value, next)) {
                return;
            }
        } while (true);
    }

    /**
     * Like resetState, it builds a fresh instance instead of copying, so the theme colour map is
     * dropped. It differs by passing true for the constructor's boolean and 2949119 as the
     * trailing literal, the same literal showPlaybackBlocked gives copy.
     */
    public final void showLoading() {
        MutableStateFlow mutableStateFlow = this.mutableState;
        do {
            Object value = mutableStateFlow.getValue();
            Object state = value;
            BaseDetailsViewState current = (BaseDetailsViewState) state;
            Object next = new BaseDetailsViewState(null, true, 2949119);
            if (mutableStateFlow.compareAndSet(value, next)) {
                return;
            }
        } while (true);
    }

    /**
     * Sets true in the sixteenth, nineteenth and twenty-first value positions; the last is where
     * setFavoriteState puts its second argument, isLoadingFavoriteState.
     */
    public final void showPlaybackBlocked() {
        MutableStateFlow mutableStateFlow = this.mutableState;
        do {
            Object value = mutableStateFlow.getValue();
            Object next = BaseDetailsViewState.copy((BaseDetailsViewState) value, null, null, null, null, null, null, null, false, null, null, false, false, false, false, false, true, false, null, true, false, true, 2949119);
            if (mutableStateFlow.compareAndSet(value, next)) {
                return;
            }
        } while (true);
    }

    /**
     * Copies the asset's title, images, custom message, long description, rating string and
     * availability into the state, together with z and a computed restriction flag.
     */
    public final void updateAsset(MediaAsset mediaAsset, boolean z) {
        Intrinsics.checkNotNullParameter(mediaAsset, "asset");
        String parentalRatingString = mediaAsset.getParentalRatingString();
        // The profile's limit comes from the current state and is read once before the loop; a
        // retry after a failed compareAndSet reuses it and the flag computed below.
        ParentalRating profileRating = ParentalRating.Companion.fromValue(((BaseDetailsViewState) this.state.getValue()).activeProfile.getMaxParentalRating(), null);
        ParentalRating assetRating = ParentalRating.Companion.fromValue(parentalRatingString, null);
        // The asset is restricted only when both ratings resolve and the asset's rating is
        // greater; if either fromValue call yields null, the flag is false and the asset stays
        // unrestricted.
        boolean isAssetPRRestricted = assetRating != null && profileRating != null && assetRating.compareTo(profileRating) > 0;

        MutableStateFlow mutableStateFlow = this.mutableState;
        do {
            Object value = mutableStateFlow.getValue();
            Object current = value;
            BaseDetailsViewState state = (BaseDetailsViewState) current;
            // The restriction flag goes into the twelfth value position and z into the fifteenth;
            // the fourth, which setMainDescription fills with a title, is passed null here.
            Object next = BaseDetailsViewState.copy((BaseDetailsViewState) state, mediaAsset.getTitle(), mediaAsset.getImages(), mediaAsset.getCustomMessage(), null, mediaAsset.getLongDescription(), parentalRatingString, mediaAsset.getAvailability(), false, null, null, false, isAssetPRRestricted, false, false, z, false, false, null, false, false, false, 8285969);
            if (mutableStateFlow.compareAndSet(value, next)) {
                return;
            }
        } while (true);
    }
}
