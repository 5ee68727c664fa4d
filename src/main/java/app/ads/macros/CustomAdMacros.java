/*
 * Takes a snapshot of three values once, at construction, and toMap repeats each of them under two
 * key names. getKeyMappings maps each of those six keys to itself, so a parameter name and its
 * macro name are the same string.
 */
package app.ads.macros;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Custom parameters sent with each ad request.
 * Each value is sent under both a content_custom_N_param key and an AV_CUSTOM_N key.
 * The second value is the platform, the third the time of creation.
 */
public final class CustomAdMacros {

    public final String customParam1;
    public final String customParam2;
    public final String timestamp;

    public CustomAdMacros(String appVersion) {
        // The clock is read only here, so the timestamp stays fixed for the life of the object.
        // The pattern yyyy-MM-dd HH:mm:ss gives 19 characters on a 24-hour clock in the default
        // time zone.
        Date currentTime = Calendar.getInstance().getTime();
        // The locale only affects locale-sensitive symbols, and this all-numeric pattern prints
        // digits and separators as written.
        String formattedTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.forLanguageTag("pt-BR")).format(currentTime);
        this.customParam1 = appVersion;
        this.customParam2 = "Android";
        this.timestamp = formattedTime;
    }

    // Maps each request parameter name to its macro name.
    public static Map getKeyMappings() {
        return MapsKt.mapOf(
            new Pair("content_custom_1_param", "content_custom_1_param"),
            new Pair("content_custom_2_param", "content_custom_2_param"),
            new Pair("content_custom_3_param", "content_custom_3_param"),
            new Pair("AV_CUSTOM_1", "AV_CUSTOM_1"),
            new Pair("AV_CUSTOM_2", "AV_CUSTOM_2"),
            new Pair("AV_CUSTOM_3", "AV_CUSTOM_3")
        );
    }

    public Map toMap() {
        // Kotlin's mapOf over several pairs keeps insertion order, so the keys come out in the
        // order listed.
        return MapsKt.mapOf(
            new Pair("content_custom_1_param", customParam1),
            new Pair("content_custom_2_param", customParam2),
            new Pair("content_custom_3_param", timestamp),
            new Pair("AV_CUSTOM_1", customParam1),
            new Pair("AV_CUSTOM_2", customParam2),
            new Pair("AV_CUSTOM_3", timestamp)
        );
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CustomAdMacros)) return false;
        CustomAdMacros o = (CustomAdMacros) other;
        // Compares all three fields null-safely, so two instances built with the same version
        // within the same second are equal.
        if (!Intrinsics.areEqual(this.customParam1, o.customParam1)) return false;
        if (!Intrinsics.areEqual(this.customParam2, o.customParam2)) return false;
        if (!Intrinsics.areEqual(this.timestamp, o.timestamp)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is dereferenced directly, so hashing needs a non-null appVersion; the other
        // two fields are always set.
        int result = customParam1.hashCode();
        result = 31 * result + customParam2.hashCode();
        result = 31 * result + timestamp.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The timestamp is printed under the label customParam3.
        return "CustomAdMacros(customParam1=" + customParam1 + ", customParam2=" + customParam2 + ", customParam3=" + timestamp + ")";
    }
}
