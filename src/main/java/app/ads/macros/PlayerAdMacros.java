/*
 * Holds the player dimensions passed in, a millisecond cache buster, and fixed autoplay, mute and
 * placement flags, all as strings. toMap returns them under short request keys. getKeyMappings
 * pairs the same six keys with upper-case macro names.
 */
package app.ads.macros;

import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Player-level ad macros: size, cache buster, autoplay, mute and placement.
 */
public final class PlayerAdMacros {

    public final String playerWidth;
    public final String playerHeight;
    public final String cacheBuster;
    public final String autoPlay;
    public final String mute;
    public final String placement;

    public PlayerAdMacros(String playerWidth, String playerHeight) {
        // The cache buster is the epoch time in milliseconds at construction. It changes only when
        // a new object is built, so reusing one instance sends the same value again.
        String cacheBuster = String.valueOf(System.currentTimeMillis());
        this.playerWidth = playerWidth;
        this.playerHeight = playerHeight;
        this.cacheBuster = cacheBuster;
        // Autoplay is always "1", mute "0" and placement "1"; no constructor argument changes
        // them.
        this.autoPlay = "1";
        this.mute = "0";
        this.placement = "1";
    }

    // Maps each request parameter name to its macro name.
    public static Map getKeyMappings() {
        return MapsKt.mapOf(
            new Pair("w", "WIDTH"),
            new Pair("h", "HEIGHT"),
            new Pair("cb", "CACHEBUSTER"),
            new Pair("ap", "AUTOPLAY"),
            new Pair("mute", "MUTE"),
            new Pair("placement", "PLACEMENT")
        );
    }

    public Map toMap() {
        // For example, new PlayerAdMacros("640", "360") yields w=640, h=360, ap=1, mute=0,
        // placement=1, with cb set to the construction time.
        return MapsKt.mapOf(
            new Pair("w", playerWidth),
            new Pair("h", playerHeight),
            new Pair("cb", cacheBuster),
            new Pair("ap", autoPlay),
            new Pair("mute", mute),
            new Pair("placement", placement)
        );
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlayerAdMacros)) return false;
        PlayerAdMacros o = (PlayerAdMacros) other;
        if (!Intrinsics.areEqual(this.playerWidth, o.playerWidth)) return false;
        if (!Intrinsics.areEqual(this.playerHeight, o.playerHeight)) return false;
        // Equality includes the cache buster, so two objects of the same size are equal only if
        // they were built in the same millisecond.
        if (!Intrinsics.areEqual(this.cacheBuster, o.cacheBuster)) return false;
        if (!Intrinsics.areEqual(this.autoPlay, o.autoPlay)) return false;
        if (!Intrinsics.areEqual(this.mute, o.mute)) return false;
        if (!Intrinsics.areEqual(this.placement, o.placement)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Width and height are dereferenced here, so both must be non-null before hashing.
        int result = playerWidth.hashCode();
        result = 31 * result + playerHeight.hashCode();
        result = 31 * result + cacheBuster.hashCode();
        result = 31 * result + autoPlay.hashCode();
        result = 31 * result + mute.hashCode();
        result = 31 * result + placement.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "PlayerAdMacros(playerWidth=" + playerWidth + ", playerHeight=" + playerHeight + ", cacheBuster=" + cacheBuster + ", autoPlay=" + autoPlay + ", mute=" + mute + ", placement=" + placement + ")";
    }
}
