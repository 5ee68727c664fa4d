/*
 * Immutable value type that describes one selectable track by key, locale code and display
 * language, with equality and hashing over all three strings.
 */
package app.cast2;

import kotlin.jvm.internal.Intrinsics;



public final class TrackItem {
    public final String localeCode;
    public final String localeDisplayLanguage;
    public final String localeKey;

    /**
     * All three strings are required and a null fails here, which lets hashCode call each field's
     * hashCode without null checks.
     */
    public TrackItem(String localeKey, String localeCode, String localeDisplayLanguage) {
        Intrinsics.checkNotNullParameter(localeKey, "localeKey");
        Intrinsics.checkNotNullParameter(localeCode, "localeCode");
        Intrinsics.checkNotNullParameter(localeDisplayLanguage, "localeDisplayLanguage");
        this.localeKey = localeKey;
        this.localeCode = localeCode;
        this.localeDisplayLanguage = localeDisplayLanguage;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrackItem)) {
            return false;
        }
        TrackItem trackItem = (TrackItem) other;
        if (!Intrinsics.areEqual(this.localeKey, trackItem.localeKey) || !Intrinsics.areEqual(this.localeCode, trackItem.localeCode) || !Intrinsics.areEqual(this.localeDisplayLanguage, trackItem.localeDisplayLanguage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes (key*31 + code)*31 + label, so the order of the fields matters. For example,
        // hashes 1, 2 and 3 give (31 + 2)*31 + 3 = 1026.
        return this.localeDisplayLanguage.hashCode() + (this.localeKey.hashCode() * 31 + this.localeCode.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return "TrackItem(localeKey=" + this.localeKey + ", localeCode=" + this.localeCode + ", localeDisplayLanguage=" + this.localeDisplayLanguage + ")";
    }
}
