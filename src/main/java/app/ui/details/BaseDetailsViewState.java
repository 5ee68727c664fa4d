/*
 * Immutable snapshot of what a details screen shows: asset texts and images, availability, the
 * active profile, and flags for authentication, entitlement, the blocking dialog, loading, errors
 * and favorites. Every field is final, so a new state comes from copy, which keeps each old field
 * whose bit is set in its mask and takes the passed value where the bit is clear. The
 * three-argument constructor uses a similar mask to choose defaults. equals, hashCode and toString
 * each walk all 23 fields in declaration order, so a new field has to be added to each of them and
 * to both masks.
 */
package app.ui.details;

import java.util.List;
import java.util.Map;

import app.contentblocked.ContentBlockType;
import app.error.ErrorDescriptor;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import tv.accedo.elevate.domain.model.AssetAvailability;
import tv.accedo.elevate.domain.model.account.Profile;

/**
 * Common state of a details screen.
 */
public final class BaseDetailsViewState {
    /**
     * Every reference field except assetCustomMessage and errorType is null-checked by the primary
     * constructor, which is why equals, hashCode and toString read the other reference fields
     * without null guards.
     */
    public final Map themeColorMap;
    public final String assetTitle;
    public final List assetImages;
    /**
     * Nullable: neither constructor checks it, the mask constructor always passes null, and
     * hashCode counts null as 0.
     */
    public final String assetCustomMessage;
    public final String assetMainDescriptionTitle;
    public final String assetMainDescription;
    public final String assetPrString;
    public final AssetAvailability assetAvailability;
    public final boolean canUserContinueWatching;
    public final ContentBlockType contentBlockingDialogBlockType;
    public final Profile activeProfile;
    public final boolean isAuthenticated;
    public final boolean isAssetPRRestricted;
    public final boolean isEntitled;
    public final boolean isContentBlockedDialogVisible;
    public final boolean hasMainTrailer;
    public final boolean isLoading;
    public final boolean isError;
    public final boolean isUserListError;
    /**
     * Nullable: the mask constructor always leaves it null, equals compares it with the
     * null-tolerant Intrinsics.areEqual, and hashCode counts null as 0.
     */
    public final ErrorDescriptor errorType;
    public final boolean isLoadingPrimaryActionButton;
    public final boolean isFavoriteAsset;
    public final boolean isLoadingFavoriteState;

    static {
        // builds the all-defaults state once at class load
        new BaseDetailsViewState(null, false, 8388607);
    }

    /**
     * Arguments map by position to the fields in declaration order: bl is canUserContinueWatching,
     * bl2 to bl9 run from isAuthenticated to isUserListError, and bl10 to bl12 are the last three
     * flags.
     */
    public BaseDetailsViewState(Map themeColorMap, String string, List list, String string2, String string3, String string4, String string5, AssetAvailability assetAvailability, boolean bl, ContentBlockType contentBlockType, Profile profile, boolean bl2, boolean bl3, boolean bl4, boolean bl5, boolean bl6, boolean bl7, boolean bl8, boolean bl9, ErrorDescriptor errorDescriptor, boolean bl10, boolean bl11, boolean bl12) {
        // Nine reference parameters are checked before any field is assigned, so a null in one of
        // them fails the Kotlin check and no instance is built; string2 and errorDescriptor are
        // the only unchecked references.
        Intrinsics.checkNotNullParameter(themeColorMap, "themeColorMap");
        Intrinsics.checkNotNullParameter(string, "assetTitle");
        Intrinsics.checkNotNullParameter(list, "assetImages");
        Intrinsics.checkNotNullParameter(string3, "assetMainDescriptionTitle");
        Intrinsics.checkNotNullParameter(string4, "assetMainDescription");
        Intrinsics.checkNotNullParameter(string5, "assetPrString");
        Intrinsics.checkNotNullParameter(assetAvailability, "assetAvailability");
        Intrinsics.checkNotNullParameter(contentBlockType, "contentBlockingDialogBlockType");
        Intrinsics.checkNotNullParameter(profile, "activeProfile");
        this.themeColorMap = themeColorMap;
        this.assetTitle = string;
        this.assetImages = list;
        this.assetCustomMessage = string2;
        this.assetMainDescriptionTitle = string3;
        this.assetMainDescription = string4;
        this.assetPrString = string5;
        this.assetAvailability = assetAvailability;
        this.canUserContinueWatching = bl;
        this.contentBlockingDialogBlockType = contentBlockType;
        this.activeProfile = profile;
        this.isAuthenticated = bl2;
        this.isAssetPRRestricted = bl3;
        this.isEntitled = bl4;
        this.isContentBlockedDialogVisible = bl5;
        this.hasMainTrailer = bl6;
        this.isLoading = bl7;
        this.isError = bl8;
        this.isUserListError = bl9;
        this.errorType = errorDescriptor;
        this.isLoadingPrimaryActionButton = bl10;
        this.isFavoriteAsset = bl11;
        this.isLoadingFavoriteState = bl12;
    }

    /**
     * Bit k of n refers to the k-th primary parameter (1 themeColorMap, 2 assetTitle, 4
     * assetImages, up to 4194304 isLoadingFavoriteState). For most reference fields a set bit
     * picks the default and a clear bit passes null, which the primary constructor rejects; only
     * themeColorMap falls back to the map argument. With n = 8388607 (all 23 bits set), as in the
     * static block, the result has an empty map and list, empty strings, Available, LoginRequired,
     * a new Profile, isLoading and isLoadingPrimaryActionButton true, and every other flag false.
     */
    public BaseDetailsViewState(Map map, boolean bl, int n) {
        // isLoading and isLoadingPrimaryActionButton simply equal their bits, and bl reaches
        // isError only when bit 131072 is clear; canUserContinueWatching, isAuthenticated through
        // hasMainTrailer, isUserListError, isFavoriteAsset and isLoadingFavoriteState have no mask
        // bit and are always false.
        this((n & 1) != 0 ? MapsKt.emptyMap() : map, (n & 2) != 0 ? "" : null, (n & 4) != 0 ? CollectionsKt.emptyList() : null, null, (n & 16) != 0 ? "" : null, (n & 32) != 0 ? "" : null, (n & 64) != 0 ? "" : null, (n & 128) != 0 ? AssetAvailability.Available : null, false, (n & 512) != 0 ? ContentBlockType.LoginRequired : null, (n & 1024) != 0 ? new Profile() : null, false, false, false, false, false, (65536 & n) != 0, (131072 & n) != 0 ? false : bl, false, null, (1048576 & n) != 0, false, false);
    }

    /**
     * The mask reuses the primary constructor's bit layout, but a set bit keeps the old value and
     * a clear bit takes the argument. For example, to change only isLoading, pass n = 8388607 -
     * 65536 = 8323071 and the new value as bl7. Because themeColorMap and isError have no
     * parameter, bl7 is isLoading and bl8 is isUserListError, one place off from the constructor's
     * numbering.
     */
    public static BaseDetailsViewState copy(BaseDetailsViewState baseDetailsViewState, String string, List list, String string2, String string3, String string4, String string5, AssetAvailability assetAvailability, boolean bl, ContentBlockType contentBlockType, Profile profile, boolean bl2, boolean bl3, boolean bl4, boolean bl5, boolean bl6, boolean bl7, boolean bl8, ErrorDescriptor errorDescriptor, boolean bl9, boolean bl10, boolean bl11, int n) {
        // There is no map parameter, so clearing bit 1 yields null here, which the check below
        // rejects.
        Map map2 = (n & 1) != 0 ? baseDetailsViewState.themeColorMap : null;
        String string6 = (n & 2) != 0 ? baseDetailsViewState.assetTitle : string;
        List list2 = (n & 4) != 0 ? baseDetailsViewState.assetImages : list;
        String string7 = (n & 8) != 0 ? baseDetailsViewState.assetCustomMessage : string2;
        String string8 = (n & 16) != 0 ? baseDetailsViewState.assetMainDescriptionTitle : string3;
        String string9 = (n & 32) != 0 ? baseDetailsViewState.assetMainDescription : string4;
        String string10 = (n & 64) != 0 ? baseDetailsViewState.assetPrString : string5;
        AssetAvailability assetAvailability2 = (n & 128) != 0 ? baseDetailsViewState.assetAvailability : assetAvailability;
        boolean bl12 = (n & 256) != 0 ? baseDetailsViewState.canUserContinueWatching : bl;
        ContentBlockType contentBlockType2 = (n & 512) != 0 ? baseDetailsViewState.contentBlockingDialogBlockType : contentBlockType;
        Profile profile2 = (n & 1024) != 0 ? baseDetailsViewState.activeProfile : profile;
        boolean bl13 = (n & 2048) != 0 ? baseDetailsViewState.isAuthenticated : bl2;
        boolean bl14 = (n & 4096) != 0 ? baseDetailsViewState.isAssetPRRestricted : bl3;
        boolean bl15 = (n & 8192) != 0 ? baseDetailsViewState.isEntitled : bl4;
        boolean bl16 = (n & 16384) != 0 ? baseDetailsViewState.isContentBlockedDialogVisible : bl5;
        boolean bl17 = (n & 32768) != 0 ? baseDetailsViewState.hasMainTrailer : bl6;
        boolean bl18 = (65536 & n) != 0 ? baseDetailsViewState.isLoading : bl7;
        // isError has no parameter: clearing bit 131072 resets it to false instead of taking a
        // caller value.
        boolean bl19 = (131072 & n) != 0 ? baseDetailsViewState.isError : false;
        boolean bl20 = (262144 & n) != 0 ? baseDetailsViewState.isUserListError : bl8;
        ErrorDescriptor errorDescriptor2 = (524288 & n) != 0 ? baseDetailsViewState.errorType : errorDescriptor;
        boolean bl21 = (1048576 & n) != 0 ? baseDetailsViewState.isLoadingPrimaryActionButton : bl9;
        boolean bl22 = (2097152 & n) != 0 ? baseDetailsViewState.isFavoriteAsset : bl10;
        boolean bl23 = (n & 4194304) != 0 ? baseDetailsViewState.isLoadingFavoriteState : bl11;
        // These checks run before construction, so a bad mask fails here; the primary constructor
        // repeats the same nine checks.
        Intrinsics.checkNotNullParameter(map2, "themeColorMap");
        Intrinsics.checkNotNullParameter(string6, "assetTitle");
        Intrinsics.checkNotNullParameter(list2, "assetImages");
        Intrinsics.checkNotNullParameter(string8, "assetMainDescriptionTitle");
        Intrinsics.checkNotNullParameter(string9, "assetMainDescription");
        Intrinsics.checkNotNullParameter(string10, "assetPrString");
        Intrinsics.checkNotNullParameter(assetAvailability2, "assetAvailability");
        Intrinsics.checkNotNullParameter(contentBlockType2, "contentBlockingDialogBlockType");
        Intrinsics.checkNotNullParameter(profile2, "activeProfile");
        return new BaseDetailsViewState(map2, string6, list2, string7, string8, string9, string10, assetAvailability2, bl12, contentBlockType2, profile2, bl13, bl14, bl15, bl16, bl17, bl18, bl19, bl20, errorDescriptor2, bl21, bl22, bl23);
    }

    /**
     * Returns true on identity, false for any other type, and otherwise compares fields in
     * declaration order, stopping at the first difference; Intrinsics.areEqual treats two nulls as
     * equal, which matters for assetCustomMessage and errorType.
     */
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof BaseDetailsViewState)) return false;
        BaseDetailsViewState baseDetailsViewState = (BaseDetailsViewState) object;
        Map map = baseDetailsViewState.themeColorMap;
        if (!Intrinsics.areEqual(this.themeColorMap, map)) return false;
        if (!Intrinsics.areEqual(this.assetTitle, baseDetailsViewState.assetTitle)) return false;
        if (!Intrinsics.areEqual(this.assetImages, baseDetailsViewState.assetImages)) return false;
        if (!Intrinsics.areEqual(this.assetCustomMessage, baseDetailsViewState.assetCustomMessage)) return false;
        if (!Intrinsics.areEqual(this.assetMainDescriptionTitle, baseDetailsViewState.assetMainDescriptionTitle))
            return false;
        if (!Intrinsics.areEqual(this.assetMainDescription, baseDetailsViewState.assetMainDescription)) return false;
        if (!Intrinsics.areEqual(this.assetPrString, baseDetailsViewState.assetPrString)) return false;
        // assetAvailability and contentBlockingDialogBlockType are compared by reference with !=
        // rather than through areEqual.
        if (this.assetAvailability != baseDetailsViewState.assetAvailability) return false;
        if (this.canUserContinueWatching != baseDetailsViewState.canUserContinueWatching) return false;
        if (this.contentBlockingDialogBlockType != baseDetailsViewState.contentBlockingDialogBlockType) return false;
        if (!Intrinsics.areEqual(this.activeProfile, baseDetailsViewState.activeProfile)) return false;
        if (this.isAuthenticated != baseDetailsViewState.isAuthenticated) return false;
        if (this.isAssetPRRestricted != baseDetailsViewState.isAssetPRRestricted) return false;
        if (this.isEntitled != baseDetailsViewState.isEntitled) return false;
        if (this.isContentBlockedDialogVisible != baseDetailsViewState.isContentBlockedDialogVisible) return false;
        if (this.hasMainTrailer != baseDetailsViewState.hasMainTrailer) return false;
        if (this.isLoading != baseDetailsViewState.isLoading) return false;
        if (this.isError != baseDetailsViewState.isError) return false;
        if (this.isUserListError != baseDetailsViewState.isUserListError) return false;
        if (!Intrinsics.areEqual(this.errorType, baseDetailsViewState.errorType)) return false;
        if (this.isLoadingPrimaryActionButton != baseDetailsViewState.isLoadingPrimaryActionButton) return false;
        if (this.isFavoriteAsset != baseDetailsViewState.isFavoriteAsset) return false;
        return this.isLoadingFavoriteState == baseDetailsViewState.isLoadingFavoriteState;
    }

    /**
     * Folds the fields in declaration order as (previous + fieldHash) * 31, with booleans adding 1
     * or 0, and int overflow wraps silently. Equal states give equal hashes; two states that
     * differ only in isLoadingFavoriteState differ by exactly 1, since that field is added last
     * without multiplying.
     */
    public final int hashCode() {
        int n = themeColorMap.hashCode() * 31;
        int n2 = (assetTitle.hashCode() + n) * 31;
        int n3 = (assetImages.hashCode() + n2) * 31;
        String string = assetCustomMessage;
        // Nullable fields add 0 when null, so a null message and a message whose hash is 0
        // contribute the same.
        int n4 = (n3 + (string == null ? 0 : string.hashCode())) * 31;
        int n5 = (assetMainDescriptionTitle.hashCode() + n4) * 31;
        int n6 = (assetMainDescription.hashCode() + n5) * 31;
        int n7 = (assetPrString.hashCode() + n6) * 31;
        int n8 = (assetAvailability.hashCode() + n7) * 31;
        int n9 = (n8 + (this.canUserContinueWatching ? 1 : 0)) * 31;
        int n10 = (contentBlockingDialogBlockType.hashCode() + n9) * 31;
        int n11 = (activeProfile.hashCode() + n10) * 31;
        int n12 = (n11 + (this.isAuthenticated ? 1 : 0)) * 31;
        int n13 = (n12 + (this.isAssetPRRestricted ? 1 : 0)) * 31;
        int n14 = (n13 + (this.isEntitled ? 1 : 0)) * 31;
        int n15 = (n14 + (this.isContentBlockedDialogVisible ? 1 : 0)) * 31;
        int n16 = (n15 + (this.hasMainTrailer ? 1 : 0)) * 31;
        int n17 = (n16 + (this.isLoading ? 1 : 0)) * 31;
        int n18 = (n17 + (this.isError ? 1 : 0)) * 31;
        int n19 = (n18 + (this.isUserListError ? 1 : 0)) * 31;
        ErrorDescriptor errorDescriptor = this.errorType;
        int n20 = (n19 + (errorDescriptor != null ? errorDescriptor.hashCode() : 0)) * 31;
        int n21 = (n20 + (this.isLoadingPrimaryActionButton ? 1 : 0)) * 31;
        int n22 = (n21 + (this.isFavoriteAsset ? 1 : 0)) * 31;
        return n22 + (this.isLoadingFavoriteState ? 1 : 0);
    }

    /**
     * Yields text such as BaseDetailsViewState(themeColorMap={}, assetTitle=, ...,
     * isLoadingFavoriteState=false); null values print as null through StringBuilder.append.
     */
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("BaseDetailsViewState(themeColorMap=");
        stringBuilder.append(themeColorMap);
        stringBuilder.append(", assetTitle=");
        stringBuilder.append(assetTitle);
        stringBuilder.append(", assetImages=");
        stringBuilder.append(assetImages);
        stringBuilder.append(", assetCustomMessage=");
        stringBuilder.append(assetCustomMessage);
        stringBuilder.append(", assetMainDescriptionTitle=");
        stringBuilder.append(assetMainDescriptionTitle);
        stringBuilder.append(", assetMainDescription=");
        stringBuilder.append(assetMainDescription);
        stringBuilder.append(", assetPrString=");
        stringBuilder.append(assetPrString);
        stringBuilder.append(", assetAvailability=");
        stringBuilder.append(assetAvailability);
        stringBuilder.append(", canUserContinueWatching=");
        stringBuilder.append(canUserContinueWatching);
        stringBuilder.append(", contentBlockingDialogBlockType=");
        stringBuilder.append(contentBlockingDialogBlockType);
        stringBuilder.append(", activeProfile=");
        stringBuilder.append(activeProfile);
        stringBuilder.append(", isAuthenticated=");
        stringBuilder.append(isAuthenticated);
        stringBuilder.append(", isAssetPRRestricted=");
        stringBuilder.append(isAssetPRRestricted);
        stringBuilder.append(", isEntitled=");
        stringBuilder.append(isEntitled);
        stringBuilder.append(", isContentBlockedDialogVisible=");
        stringBuilder.append(isContentBlockedDialogVisible);
        stringBuilder.append(", hasMainTrailer=");
        stringBuilder.append(hasMainTrailer);
        stringBuilder.append(", isLoading=");
        stringBuilder.append(isLoading);
        stringBuilder.append(", isError=");
        stringBuilder.append(isError);
        stringBuilder.append(", isUserListError=");
        stringBuilder.append(isUserListError);
        stringBuilder.append(", errorType=");
        stringBuilder.append(errorType);
        stringBuilder.append(", isLoadingPrimaryActionButton=");
        stringBuilder.append(isLoadingPrimaryActionButton);
        stringBuilder.append(", isFavoriteAsset=");
        stringBuilder.append(isFavoriteAsset);
        stringBuilder.append(", isLoadingFavoriteState=");
        return stringBuilder.append(isLoadingFavoriteState).append(")").toString();
    }
}
