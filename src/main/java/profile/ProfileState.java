/*
 * Profile screen state: loading and logged-out flags, an optional error text, the chosen and
 * available locales, the available avatars and a download-on-Wi-Fi-only setting, plus a mutable
 * selectedAvatar assigned after construction. copy builds successors from a bit mask and always
 * carries selectedAvatar across. equals compares all eight fields, while hashCode uses the seven
 * constructor fields.
 */
package profile;

import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptyList;

import tv.accedo.elevate.domain.model.cms.AvatarImageItem;
import tv.accedo.elevate.domain.model.cms.LocaleData;
import tv.accedo.elevate.domain.model.cms.ProfileAvatar;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileState {
    public final boolean isLoading;
    public final boolean isLoggedOut;
    public final String error;
    public final LocaleData selectedLocale;
    public final List<LocaleData> availableLocales;
    public final List<AvatarImageItem> availableAvatars;
    public final boolean isDownloadOnlyOnWifi;
    /**
     * This field is not a constructor argument, so a new instance holds null until it is assigned;
     * copy hands the old value to the result.
     */
    public ProfileAvatar selectedAvatar;

    /**
     * Starting state: not loading, not logged out, no error, no locales or avatars, and the Wi-Fi
     * restriction off.
     */
    public static final ProfileState DEFAULT = new ProfileState(false, false, (String) null, new LocaleData("", ""), EmptyList.INSTANCE, EmptyList.INSTANCE, false);

    /**
     * error may be null, while the locale and both lists are null-checked.
     */
    public ProfileState(boolean isLoading, boolean isLoggedOut, String error, LocaleData selectedLocale, List<LocaleData> availableLocales, List<AvatarImageItem> availableAvatars, boolean isDownloadOnlyOnWifi) {
        Intrinsics.checkNotNullParameter(selectedLocale, "selectedLocale");
        Intrinsics.checkNotNullParameter(availableLocales, "availableLocales");
        Intrinsics.checkNotNullParameter(availableAvatars, "availableAvatars");
        this.isLoading = isLoading;
        this.isLoggedOut = isLoggedOut;
        this.error = error;
        this.selectedLocale = selectedLocale;
        this.availableLocales = availableLocales;
        this.availableAvatars = availableAvatars;
        this.isDownloadOnlyOnWifi = isDownloadOnlyOnWifi;
    }

    // A set bit in mask keeps the current value of the matching field.
    public static ProfileState copy(ProfileState profileState, LocaleData localeData, List list, List list2, boolean downloadOnlyOnWifi, int mask) {
        boolean newIsDownloadOnlyOnWifi = downloadOnlyOnWifi;
        // Bits: 1 isLoading, 2 isLoggedOut, 4 error, 8 selectedLocale, 16 availableLocales, 32
        // availableAvatars, 64 isDownloadOnlyOnWifi. The first three have no argument, so clearing
        // their bit resets them to false, false and null. Mask 120 keeps the locale, both lists
        // and the Wi-Fi flag while clearing loading, logged-out and error.
        boolean newIsLoading = (mask & 1) != 0 ? profileState.isLoading : false;
        boolean newIsLoggedOut = (mask & 2) != 0 ? profileState.isLoggedOut : false;
        String newError = (mask & 4) != 0 ? profileState.error : null;
        if ((mask & 8) != 0) {
            localeData = profileState.selectedLocale;
        }
        LocaleData newSelectedLocale = localeData;
        if ((mask & 16) != 0) {
            list = profileState.availableLocales;
        }
        List newAvailableLocales = list;
        if ((mask & 32) != 0) {
            list2 = profileState.availableAvatars;
        }
        List newAvailableAvatars = list2;
        if ((mask & 64) != 0) {
            newIsDownloadOnlyOnWifi = profileState.isDownloadOnlyOnWifi;
        }
        Objects.requireNonNull(profileState);
        // Checked after merging, so a null list or locale is allowed when its bit keeps the old
        // value.
        Intrinsics.checkNotNullParameter(newSelectedLocale, "selectedLocale");
        Intrinsics.checkNotNullParameter(newAvailableLocales, "availableLocales");
        Intrinsics.checkNotNullParameter(newAvailableAvatars, "availableAvatars");
        ProfileState result = new ProfileState(newIsLoading, newIsLoggedOut, newError, newSelectedLocale, newAvailableLocales, newAvailableAvatars, newIsDownloadOnlyOnWifi);
        // Copied by reference whatever the mask, since no bit covers it.
        result.selectedAvatar = profileState.selectedAvatar;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileState)) {
            return false;
        }
        ProfileState profileState = (ProfileState) obj;
        // selectedAvatar takes part in equality, so two states with equal constructor fields still
        // differ if their avatars do.
        return this.isLoading == profileState.isLoading && this.isLoggedOut == profileState.isLoggedOut && Intrinsics.areEqual((Object) this.error, (Object) profileState.error) && Intrinsics.areEqual((Object) this.selectedLocale, (Object) profileState.selectedLocale) && Intrinsics.areEqual((Object) this.availableLocales, (Object) profileState.availableLocales) && Intrinsics.areEqual((Object) this.availableAvatars, (Object) profileState.availableAvatars) && this.isDownloadOnlyOnWifi == profileState.isDownloadOnlyOnWifi && Intrinsics.areEqual(this.selectedAvatar, profileState.selectedAvatar);
    }

    @Override
    public int hashCode() {
        // The hash skips selectedAvatar; equal states still hash alike because every hashed field
        // is also compared. Booleans add 1 if true and 0 if false, and a null error adds 0.
        boolean loading = this.isLoading;
        // wifiHash stays 1 only when isDownloadOnlyOnWifi is true.
        int wifiHash = 1;
        if (loading) {
            loading = true;
        }
        int loadingHash = (loading ? 1 : 0) * 31;
        boolean loggedOut = this.isLoggedOut;
        if (loggedOut) {
            loggedOut = true;
        }
        int loggedOutHash = (loadingHash + (loggedOut ? 1 : 0)) * 31;
        String errorText = this.error;
        int combine = (((this.selectedLocale.hashCode() + ((loggedOutHash + (errorText == null ? 0 : errorText.hashCode())) * 31)) * 31 + this.availableLocales.hashCode()) * 31 + this.availableAvatars.hashCode()) * 31;
        boolean downloadOnlyOnWifi = this.isDownloadOnlyOnWifi;
        if (!downloadOnlyOnWifi) {
            wifiHash = downloadOnlyOnWifi ? 1 : 0;
        }
        return combine + wifiHash;
    }

    @Override
    public String toString() {
        StringBuilder m = new StringBuilder("ProfileState(isLoading=");
        m.append(this.isLoading);
        m.append(", isLoggedOut=");
        m.append(this.isLoggedOut);
        m.append(", error=");
        m.append(this.error);
        m.append(", selectedLocale=");
        m.append(this.selectedLocale);
        m.append(", availableLocales=");
        m.append(this.availableLocales);
        m.append(", availableAvatars=");
        m.append(this.availableAvatars);
        m.append(", isDownloadOnlyOnWifi=");
        m.append(this.isDownloadOnlyOnWifi);
        m.append(')');
        return m.toString();
    }
}
