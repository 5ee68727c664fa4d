package app.ads.macros;

import java.util.Map;

import qc.j_2;

import rc.b0_2;

import uc.f_2;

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
        // Milliseconds since the epoch as a decimal string, fixed at construction. A fresh value
        // needs a new instance.
        String cacheBuster = String.valueOf(System.currentTimeMillis());
        this.playerWidth = playerWidth;
        this.playerHeight = playerHeight;
        this.cacheBuster = cacheBuster;
        // Autoplay "1", mute "0" and placement "1" are fixed. Only width and height come from the
        // caller.
        this.autoPlay = "1";
        this.mute = "0";
        this.placement = "1";
    }

    // Maps each request parameter name to its macro name.
    public static Map getKeyMappings() {
        // Short request names map to longer macro names, for example "w" to WIDTH and "cb" to
        // CACHEBUSTER.
        return b0_2.T2(
            new j_2("w", "WIDTH"),
            new j_2("h", "HEIGHT"),
            new j_2("cb", "CACHEBUSTER"),
            new j_2("ap", "AUTOPLAY"),
            new j_2("mute", "MUTE"),
            new j_2("placement", "PLACEMENT")
        );
    }

    public Map toMap() {
        return b0_2.T2(
            new j_2("w", playerWidth),
            new j_2("h", playerHeight),
            new j_2("cb", cacheBuster),
            new j_2("ap", autoPlay),
            new j_2("mute", mute),
            new j_2("placement", placement)
        );
    }

    /**
     * Compares cacheBuster as well, so instances created in different milliseconds never compare
     * equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlayerAdMacros)) return false;
        PlayerAdMacros o = (PlayerAdMacros) other;
        if (!f_2.L0(this.playerWidth, o.playerWidth)) return false;
        if (!f_2.L0(this.playerHeight, o.playerHeight)) return false;
        if (!f_2.L0(this.cacheBuster, o.cacheBuster)) return false;
        if (!f_2.L0(this.autoPlay, o.autoPlay)) return false;
        if (!f_2.L0(this.mute, o.mute)) return false;
        if (!f_2.L0(this.placement, o.placement)) return false;
        return true;
    }

    @Override
    public int hashCode() {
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
