/*
 * Stores fourteen theme colors, each in its own Compose snapshot state wrapping a ColorValue, and
 * reads them back as raw long color values. The primary constructor takes every color, and a
 * second overload fills chosen slots from AppColors by bit flags. withOverrides derives a new
 * palette from a map of color names to int colors, keeping this palette's value for every name the
 * map lacks; colorFromMap does the per-key lookup and conversion.
 */
package app.theme;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import checks.NullChecks;

import graphics.ColorValue;

import java.util.Map;

import state.ComposeState;

public final class ColorPalette {

    /**
     * Each color has its own state, so storing into one invalidates only the composables that read
     * that color.
     */
    public final ParcelableSnapshotMutableState accent;
    public final ParcelableSnapshotMutableState colorOnAccent;
    public final ParcelableSnapshotMutableState background;
    public final ParcelableSnapshotMutableState colorOnBackground;
    public final ParcelableSnapshotMutableState alternativeBackground;
    public final ParcelableSnapshotMutableState overlay;
    public final ParcelableSnapshotMutableState error;
    public final ParcelableSnapshotMutableState accentLowEmphasis;
    public final ParcelableSnapshotMutableState accentTertiary;
    public final ParcelableSnapshotMutableState accentSecondary;
    public final ParcelableSnapshotMutableState colorOnError;
    public final ParcelableSnapshotMutableState backgroundTertiary;
    public final ParcelableSnapshotMutableState backgroundLight;
    public final ParcelableSnapshotMutableState errorEmphasis;


    /**
     * Every getter reads the state's current ColorValue and returns its long; inside composition
     * that read subscribes the caller to later changes.
     */
    public final long getAccent() {
        return ((ColorValue) accent.getValue()).value;
    }


    public final long getColorOnError() {
        return ((ColorValue) colorOnError.getValue()).value;
    }

    public final long getAccentLowEmphasis() {
        return ((ColorValue) accentLowEmphasis.getValue()).value;
    }

    public final long getAccentTertiary() {
        return ((ColorValue) accentTertiary.getValue()).value;
    }

    public final long getBackground() {
        return ((ColorValue) background.getValue()).value;
    }

    public final long getAlternativeBackground() {
        return ((ColorValue) alternativeBackground.getValue()).value;
    }

    public final long getBackgroundTertiary() {
        return ((ColorValue) backgroundTertiary.getValue()).value;
    }
    public final long getColorOnAccent() {
        return ((ColorValue) colorOnAccent.getValue()).value;
    }
    public final long getColorOnBackground() {
        return ((ColorValue) colorOnBackground.getValue()).value;
    }

    public final long getError() {
        return ((ColorValue) error.getValue()).value;
    }

    public final long getErrorEmphasis() {
        return ((ColorValue) errorEmphasis.getValue()).value;
    }

    /**
     * Parameter order differs from field order: background comes first and accent sixth. All
     * fourteen are long, so a swapped pair still compiles; withOverrides passes them in this
     * constructor's order.
     */
    public ColorPalette(long background, long backgroundLight, long colorOnBackground, long alternativeBackground, long backgroundTertiary, long accent, long colorOnAccent, long accentLowEmphasis, long accentTertiary, long colorOnError, long accentSecondary, long overlay, long error, long errorEmphasis) {
        this.accent = ComposeState.createState(new ColorValue(accent));
        this.colorOnAccent = ComposeState.createState(new ColorValue(colorOnAccent));
        this.background = ComposeState.createState(new ColorValue(background));
        this.colorOnBackground = ComposeState.createState(new ColorValue(colorOnBackground));
        this.alternativeBackground = ComposeState.createState(new ColorValue(alternativeBackground));
        this.overlay = ComposeState.createState(new ColorValue(overlay));
        this.error = ComposeState.createState(new ColorValue(error));
        this.accentLowEmphasis = ComposeState.createState(new ColorValue(accentLowEmphasis));
        this.accentTertiary = ComposeState.createState(new ColorValue(accentTertiary));
        this.accentSecondary = ComposeState.createState(new ColorValue(accentSecondary));
        this.colorOnError = ComposeState.createState(new ColorValue(colorOnError));
        this.backgroundTertiary = ComposeState.createState(new ColorValue(backgroundTertiary));
        this.backgroundLight = ComposeState.createState(new ColorValue(backgroundLight));
        this.errorEmphasis = ComposeState.createState(new ColorValue(errorEmphasis));

    }

    // Each set bit of defaults swaps the matching argument for its AppColors default;
    // errorEmphasis is 0 unless bit 0x2000 is set.
    public ColorPalette(long background, long backgroundLight, long colorOnBackground, long alternativeBackground, long backgroundTertiary, long accent, long colorOnAccent, long accentLowEmphasis, long accentTertiary, long colorOnError, long accentSecondary, long overlay, long error, int defaults) {
        // Example: defaults = 33 (1 | 32) takes background from AppColors.surface and accent from
        // AppColors.accent, keeps the other passed values, and sets errorEmphasis to 0. The
        // overload is chosen by the last argument's type, so an int literal such as 0 lands here
        // rather than in the constructor with a long errorEmphasis.
        this((defaults & 1) != 0 ? AppColors.surface : background,
                (defaults & 2) != 0 ? AppColors.onSurface : backgroundLight,
                (defaults & 4) != 0 ? AppColors.accent : colorOnBackground,
                (defaults & 8) != 0 ? AppColors.primary : alternativeBackground,
                (defaults & 16) != 0 ? AppColors.backgroundTertiary : backgroundTertiary,
                (defaults & 32) != 0 ? AppColors.accent : accent,
                (defaults & 64) != 0 ? AppColors.colorOnAccent : colorOnAccent,
                (defaults & 128) != 0 ? AppColors.accentLowEmphasis : accentLowEmphasis,
                (defaults & 256) != 0 ? AppColors.accentTertiary : accentTertiary,
                (defaults & 512) != 0 ? AppColors.colorOnError : colorOnError,
                (defaults & 1024) != 0 ? AppColors.accentSecondary : accentSecondary,
                (defaults & 2048) != 0 ? AppColors.primary : overlay,
                (defaults & 4096) != 0 ? AppColors.error : error,
                (defaults & 8192) != 0 ? AppColors.errorEmphasis : 0L);
    }



    /**
     * Looks up key, and if the map holds a non-null Integer, converts that int color through
     * Compose's Color(int) into a ColorValue. An absent or null entry yields null, and a value of
     * another type fails the cast with ClassCastException.
     */
    public static final ColorValue colorFromMap(String key, Map other) {
        Number colorValue = (Integer) other.get(key);
        return colorValue != null ?  new ColorValue(androidx.compose.ui.graphics.ColorKt.Color(colorValue.intValue())) : null;
    }
    public final ColorPalette withOverrides(Map other) {
        NullChecks.checkParameter(other, "other");
        // An empty map returns this same instance rather than a copy, so callers may get back the
        // palette they passed in.
        if (other.isEmpty()) {
            return this;
        } else {
            String accentOverride = "accent";
            // Each color is looked up by its exact field name, and entries under other keys are
            // ignored. Example: a map holding only "error" yields a palette whose error comes from
            // the map and whose other thirteen colors equal this one's.
            ColorValue color = colorFromMap(accentOverride, other);
            long accent = color != null ? color.value : this.getAccent();
            ColorValue color2 = colorFromMap("accentSecondary", other);
            // accentSecondary, backgroundLight and overlay have no getter, so their states are
            // read directly.
            long accentSecondary = color2 != null ? color2.value : ((ColorValue) this.accentSecondary.getValue()).value;
            ColorValue color3 = colorFromMap("accentTertiary", other);
            long accentTertiary = color3 != null ? color3.value : this.getAccentTertiary();
            ColorValue color4 = colorFromMap("background", other);
            long background = color4 != null ? color4.value : this.getBackground();
            ColorValue color5 = colorFromMap("backgroundLight", other);
            long backgroundLight = color5 != null ? color5.value : ((ColorValue) this.backgroundLight.getValue()).value;
            ColorValue color6 = colorFromMap("colorOnAccent", other);
            long colorOnAccent = color6 != null ? color6.value : this.getColorOnAccent();
            ColorValue color7 = colorFromMap("colorOnBackground", other);
            long colorOnBackground = color7 != null ? color7.value : this.getColorOnBackground();
            ColorValue color8 = colorFromMap("alternativeBackground", other);
            long alternativeBackground = color8 != null ? color8.value : this.getAlternativeBackground();
            ColorValue color9 = colorFromMap("backgroundTertiary", other);
            long backgroundTertiary = color9 != null ? color9.value : this.getBackgroundTertiary();
            ColorValue color10 = colorFromMap("overlay", other);
            long overlay = color10 != null ? color10.value : ((ColorValue) this.overlay.getValue()).value;
            ColorValue color11 = colorFromMap("error", other);
            long error = color11 != null ? color11.value : this.getError();
            // colorFromMap runs twice for errorEmphasis and for the two keys below: once to test
            // for null and once to read the value.
            long errorEmphasis = colorFromMap("errorEmphasis", other) != null ? colorFromMap("errorEmphasis", other).value : this.getErrorEmphasis();
            // These two fall back to this palette's current values.
            long colorOnError = colorFromMap("colorOnError", other) != null ? colorFromMap("colorOnError", other).value : this.getColorOnError();
            long accentLowEmphasis = colorFromMap("accentLowEmphasis", other) != null ? colorFromMap("accentLowEmphasis", other).value : this.getAccentLowEmphasis();
            // The result has fresh state objects, so composables reading the old palette's states
            // see no change until they are given the new palette.
            return new ColorPalette(background, backgroundLight, colorOnBackground, alternativeBackground, backgroundTertiary, accent, colorOnAccent, accentLowEmphasis, accentTertiary, colorOnError, accentSecondary, overlay, error, errorEmphasis);
        }
    }
}
