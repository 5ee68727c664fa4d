package app.ads.macros;

import android.os.Build;

import java.util.Map;

import qc.j_2;

import rc.b0_2;

import uc.f_2;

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
     * Location, do-not-track and IAB category are always empty strings. Only ip, user agent,
     * device id and country come from the caller.
     */
    public UserAdMacros(String ip, String userAgent, String deviceId, String country) {
        this.ip = ip;
        this.userAgent = userAgent;
        this.locationLat = "";
        this.locationLon = "";
        this.dnt = "";
        this.iabCategory = "";
        this.deviceId = deviceId;
        this.country = country;
        // Always "aaid", whatever the caller passes.
        this.ifaType = "aaid";
    }

    // Maps each request parameter name to its macro name.
    public static Map getKeyMappings() {
        // device_make, device_model and brand_name have no field here. toMap reads them from Build
        // on each call.
        return b0_2.T2(
            new j_2("ip", "IP"),
            new j_2("ua", "USER_AGENT"),
            new j_2("lat", "LAT"),
            new j_2("lon", "LON"),
            new j_2("dnt", "DNT"),
            new j_2("ic", "IAB_CATEGORY"),
            new j_2("did", "DEVICE_ID"),
            new j_2("device_make", "DEVICE_MAKE"),
            new j_2("device_model", "DEVICE_MODEL"),
            new j_2("brand_name", "DEVICE_BRAND_NAME"),
            new j_2("country", "COUNTRY"),
            new j_2("ifa_type", "IFA_TYPE")
        );
    }

    // The manufacturer is sent both as device make and as brand name.
    public Map toMap() {
        return b0_2.T2(
            new j_2("ip", ip),
            new j_2("ua", userAgent),
            new j_2("lat", locationLat),
            new j_2("lon", locationLon),
            new j_2("dnt", dnt),
            new j_2("ic", iabCategory),
            new j_2("did", deviceId),
            new j_2("device_make", Build.MANUFACTURER),
            new j_2("device_model", Build.MODEL),
            new j_2("brand_name", Build.MANUFACTURER),
            new j_2("country", country),
            new j_2("ifa_type", ifaType)
        );
    }

    /**
     * Covers the nine stored fields only. Instances on different devices with equal fields compare
     * equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UserAdMacros)) return false;
        UserAdMacros o = (UserAdMacros) other;
        if (!f_2.L0(this.ip, o.ip)) return false;
        if (!f_2.L0(this.userAgent, o.userAgent)) return false;
        if (!f_2.L0(this.locationLat, o.locationLat)) return false;
        if (!f_2.L0(this.locationLon, o.locationLon)) return false;
        if (!f_2.L0(this.dnt, o.dnt)) return false;
        if (!f_2.L0(this.iabCategory, o.iabCategory)) return false;
        if (!f_2.L0(this.deviceId, o.deviceId)) return false;
        if (!f_2.L0(this.country, o.country)) return false;
        if (!f_2.L0(this.ifaType, o.ifaType)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields in the same order as equals.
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
