/*
 * Defines fixed colour constants, a default ColorPalette built from them, two helpers that pass a
 * colour and a fixed factor to r_2.b, and ProvideColors. ProvideColors uses bits of $changed to
 * decide whether it may skip its body. Otherwise it reads a slot from the composer, builds a
 * ColorPalette only if that slot holds the j9.c_2.o sentinel, and then overwrites every colour of
 * the palette with the one passed in. It hands the result, through AppTextStyles.titleTextStyle,
 * to mh.a.J together with the content. At the end it stores an ActionLambda holding the same
 * arguments on the object returned by $composer.u(), when that object is non-null.
 */
package app.theme;

import app.navigation3.ActionLambda;

import e1.r_2;

import ed.n_2;

import m0.k_2;
import m0.o_2;
import m0.p1_2;
import m0.r2_2;

public abstract class AppColors {
    public static final long gray = androidx.compose.ui.graphics.a.c(4282664004L);
    public static final long background;
    public static final long backgroundLight;
    public static final long alternativeBackground;
    public static final long backgroundTertiary;
    public static final long colorOnBackground;
    public static final long colorOnAccent;
    public static final long accentLowEmphasis;
    public static final long accentTertiary;
    public static final long colorOnError;
    public static final long error;
    public static final long red;
    public static final long pink;
    public static final long accentSecondary;
    public static final long green;
    public static final ColorPalette defaultColors;

    static {
        background = androidx.compose.ui.graphics.a.c(4279505940L);
        backgroundLight = androidx.compose.ui.graphics.a.c(4294967295L);
        alternativeBackground = androidx.compose.ui.graphics.a.c(4280821800L);
        androidx.compose.ui.graphics.a.c(4294967295L);
        backgroundTertiary = androidx.compose.ui.graphics.a.c(4282729797L);
        colorOnBackground = androidx.compose.ui.graphics.a.c(4294967295L);
        colorOnAccent = androidx.compose.ui.graphics.a.c(4279505940L);
        accentLowEmphasis = androidx.compose.ui.graphics.a.c(4293651435L);
        accentTertiary = androidx.compose.ui.graphics.a.c(4290953922L);
        colorOnError = androidx.compose.ui.graphics.a.c(4288256409L);
        error = androidx.compose.ui.graphics.a.c(4288222742L);
        red = androidx.compose.ui.graphics.a.c(4294456390L);
        androidx.compose.ui.graphics.a.c(4293948801L);
        pink = androidx.compose.ui.graphics.a.c(4294954193L);
        accentSecondary = androidx.compose.ui.graphics.a.c(4294914560L);
        green = androidx.compose.ui.graphics.a.c(4282834080L);
        // 8192 marks the last color as left at its default
        defaultColors = new ColorPalette(
                background,
                backgroundLight,
                colorOnBackground,
                alternativeBackground,
                backgroundTertiary,
                colorOnBackground,
                colorOnAccent,
                accentLowEmphasis,
                accentTertiary,
                colorOnError,
                accentSecondary,
                alternativeBackground,
                error,
                8192
                );
    }

    /**
     * The two helpers differ only in the factor they pass: 0.8 here and 0.5 in withMidAlpha.
     */
    public static final long withHighAlpha(long color) {
        return r_2.b(color, 0.8f);
    }

    public static final long withMidAlpha(long color) {
        return r_2.b(color, 0.5f);
    }

    /**
     * Bits 1 to 3 of $changed (mask 14) describe colors and bits 4 to 6 (mask 112) describe
     * content. A null colors is rejected through uc.f_2.a1 before anything else runs.
     */
    public static final void ProvideColors(ColorPalette colors, n_2 content, k_2 composer, int $changed) {
        int $dirty;
        uc.f_2.a1(colors, "colors");
        o_2 $composer = (o_2) composer;
        $composer.U(-1409953042);
        // When the caller left the colors bits clear, they are filled in from $composer.g(colors):
        // 4 if it returns true, 2 otherwise, OR'd into $changed.
        if (($changed & 14) == 0) {
            $dirty = ($composer.g(colors) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // Content is handled the same way: 32 or 16 from $composer.i(content), added only when the
        // caller left bits 4 to 6 clear.
        if (($changed & 112) == 0) {
            $dirty |= $composer.i(content) ? 32 : 16;
        }

        // Mask 91 keeps bits 0, 1, 3, 4 and 6, so the skip path needs exactly the 2 and 16 codes
        // plus $composer.A() returning true. Example: $changed 0 with g and i both false gives
        // $dirty 18, and 18 & 91 is 18, so A() decides. With g true, $dirty is 20, 20 & 91 is 16,
        // and the body runs. A set lowest bit in $changed also forces the body to run.
        if (($dirty & 91) == 18 && $composer.A()) {
            $composer.O();
        } else {
            $composer.T(-492369756);

            Object value$iv = $composer.J();
            j0.h_2 empty = j9.c_2.o;
            r2_2 backgroundLightState = colors.backgroundLight;
            r2_2 accentSecondaryState = colors.accentSecondary;
            r2_2 overlayState = colors.overlay;
            // A new palette is built only when the slot holds the sentinel. On later passes the
            // object already in the slot is reused, and only its colours are rewritten below.
            if (value$iv == empty) {
                long accent = colors.getAccent();
                long colorOnAccent = colors.getColorOnAccent();
                long background = colors.getBackground();
                long colorOnBackground = colors.getColorOnBackground();
                long alternativeBackground = colors.getAlternativeBackground();
                // Overlay, accentSecondary and backgroundLight are read from their r2_2 state
                // fields through the a_2 of the r_2 each holds. The other colours come through
                // getters.
                long overlay = ((r_2) overlayState.getValue()).a_2;
                long error = colors.getError();
                long accentLowEmphasis = colors.getAccentLowEmphasis();
                long accentTertiary = colors.getAccentTertiary();
                long accentSecondary = ((r_2) accentSecondaryState.getValue()).a_2;
                long colorOnError = colors.getColorOnError();
                long backgroundTertiary = colors.getBackgroundTertiary();
                long backgroundLight = ((r_2) backgroundLightState.getValue()).a_2;
                long errorEmphasis = colors.getErrorEmphasis();
                value$iv = new ColorPalette(background, backgroundLight, colorOnBackground,
                        alternativeBackground, backgroundTertiary, accent,
                        colorOnAccent, accentLowEmphasis, accentTertiary,
                        colorOnError, accentSecondary, overlay,
                        error, errorEmphasis);

                $composer.e0(value$iv);
            }

            $composer.s(false);
            // The cast requires the slot to hold a ColorPalette, and copy.getClass() throws
            // NullPointerException if the slot value is null.
            ColorPalette copy = (ColorPalette) value$iv;
            copy.getClass();
            // Every colour is copied from colors into the reused palette on each pass through this
            // branch. That way a palette built once still follows later changes to the colors
            // argument.
            copy.accent.setValue(new r_2(colors.getAccent()));
            copy.colorOnAccent.setValue(new r_2(colors.getColorOnAccent()));
            copy.background.setValue(new r_2(colors.getBackground()));
            copy.colorOnBackground.setValue(new r_2(colors.getColorOnBackground()));
            copy.alternativeBackground.setValue(new r_2(colors.getAlternativeBackground()));
            copy.overlay.setValue(new r_2(((r_2) overlayState.getValue()).a_2));
            copy.error.setValue(new r_2(colors.getError()));
            copy.accentLowEmphasis.setValue(new r_2(colors.getAccentLowEmphasis()));
            copy.accentTertiary.setValue(new r_2(colors.getAccentTertiary()));
            copy.accentSecondary.setValue(new r_2(((r_2) accentSecondaryState.getValue()).a_2));
            copy.colorOnError.setValue(new r_2(colors.getColorOnError()));
            copy.backgroundTertiary.setValue(new r_2(colors.getBackgroundTertiary()));
            copy.backgroundLight.setValue(new r_2(((r_2) backgroundLightState.getValue()).a_2));
            copy.errorEmphasis.setValue(new r_2(colors.getErrorEmphasis()));
            // Only the content bits of $dirty (mask 112) are passed on. The palette reaches mh.a.J
            // only through the value returned by titleTextStyle.b(copy).
            mh.a.J(AppTextStyles.titleTextStyle.b(copy), content, $composer, $dirty & 112);
        }

        // When $composer.u() returns null nothing is stored. Otherwise its d field receives an
        // ActionLambda holding colors, content, the original $changed and the tag 9.
        p1_2 endRestartGroup = $composer.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ActionLambda(colors, content, $changed, 9);
        }
    }
}
