/*
 * Holds network and device identifiers for ad requests. The ip, user agent, device id and country
 * come from the constructor, while latitude, longitude, dnt and IAB category are empty strings and
 * the ad id type is fixed. toMap adds the manufacturer and model, read from Build at call time.
 * getKeyMappings gives each of the twelve request keys its macro name.
 */
package app.ads.macros;

import android.os.Build;

import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * User and device macros for ad requests.
 */
public final class UserAdMacros {

    public final String ip;
    public final String userAgent;
    public final String locationLat;
    public final String locationLon;
    public final String dnt;
    public final String iabCategory;
    public final String deviceId;
    public final String country;
    public final String ifaType;

    /**
     * The four arguments are stored as given; hashCode later dereferences them, so they must be
     * non-null for hashing.
     */
    public UserAdMacros(String ip, String userAgent, String deviceId, String country) {
        this.ip = ip;
        this.userAgent = userAgent;
        // These four fields are always empty strings, so toMap still emits their keys, each with
        // an empty value.
        this.locationLat = "";
        this.locationLon = "";
        this.dnt = "";
        this.iabCategory = "";
        this.deviceId = deviceId;
        this.country = country;
        this.ifaType = "aaid";
    }

    // Maps each request parameter name to its macro name.
    public static Map getKeyMappings() {
        // Lists the same twelve keys that toMap emits, in the same order.
        return MapsKt.mapOf(
            new Pair("ip", "IP"),
            new Pair("ua", "USER_AGENT"),
            new Pair("lat", "LAT"),
            new Pair("lon", "LON"),
            new Pair("dnt", "DNT"),
            new Pair("ic", "IAB_CATEGORY"),
            new Pair("did", "DEVICE_ID"),
            new Pair("device_make", "DEVICE_MAKE"),
            new Pair("device_model", "DEVICE_MODEL"),
            new Pair("brand_name", "DEVICE_BRAND_NAME"),
            new Pair("country", "COUNTRY"),
            new Pair("ifa_type", "IFA_TYPE")
        );
    }

    // The manufacturer is sent both as device make and as brand name.
    public Map toMap() {
        // Build.MANUFACTURER and Build.MODEL are read on every call instead of being stored, so
        // they take no part in equals, hashCode or toString.
        return MapsKt.mapOf(
            new Pair("ip", ip),
            new Pair("ua", userAgent),
            new Pair("lat", locationLat),
            new Pair("lon", locationLon),
            new Pair("dnt", dnt),
            new Pair("ic", iabCategory),
            new Pair("did", deviceId),
            new Pair("device_make", Build.MANUFACTURER),
            new Pair("device_model", Build.MODEL),
            new Pair("brand_name", Build.MANUFACTURER),
            new Pair("country", country),
            new Pair("ifa_type", ifaType)
        );
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UserAdMacros)) return false;
        UserAdMacros o = (UserAdMacros) other;
        // Compares the nine stored fields with Intrinsics.areEqual, which treats two nulls as
        // equal.
        if (!Intrinsics.areEqual(this.ip, o.ip)) return false;
        if (!Intrinsics.areEqual(this.userAgent, o.userAgent)) return false;
        if (!Intrinsics.areEqual(this.locationLat, o.locationLat)) return false;
        if (!Intrinsics.areEqual(this.locationLon, o.locationLon)) return false;
        if (!Intrinsics.areEqual(this.dnt, o.dnt)) return false;
        if (!Intrinsics.areEqual(this.iabCategory, o.iabCategory)) return false;
        if (!Intrinsics.areEqual(this.deviceId, o.deviceId)) return false;
        if (!Intrinsics.areEqual(this.country, o.country)) return false;
        if (!Intrinsics.areEqual(this.ifaType, o.ifaType)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same nine fields that equals compares with a multiplier of 31, so equal
        // objects get the same hash.
        int result = ip.hashCode();
        result = 31 * result + userAgent.hashCode();
        result = 31 * result + locationLat.hashCode();
        result = 31 * result + locationLon.hashCode();
        result = 31 * result + dnt.hashCode();
        result = 31 * result + iabCategory.hashCode();
        result = 31 * result + deviceId.hashCode();
        result = 31 * result + country.hashCode();
        result = 31 * result + ifaType.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "UserAdMacros(ip=" + ip + ", userAgent=" + userAgent + ", locationLat=" + locationLat + ", locationLon=" + locationLon + ", dnt=" + dnt + ", iabCategory=" + iabCategory + ", deviceId=" + deviceId + ", country=" + country + ", ifaType=" + ifaType + ")";
    }
}
