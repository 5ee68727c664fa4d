/*
 * Holds fixed spacing, card and icon sizes, plus getters that take a composer and pick a size from
 * the current layout. Some getters read screenWidthDp from the Configuration returned by
 * $composer.l(x0_2.a_2) and split it at 600. Others ask ComposeState.isCompact or isExpanded,
 * falling back to StabilityCheck.isStable. Every getter calls $composer.T with its own integer key
 * first and $composer.s(false) before returning. The getters with two T calls also make two
 * s(false) calls, so the calls stay paired.
 */
package app.theme;

import android.content.res.Configuration;

import app.ui.ComposeState;
import app.util.StabilityCheck;

import e1.r_2;

import m0.k_2;
import m0.o_2;

import u1.x0_2;

import y0.m_2;

import z.s0_2;

public abstract class AppDimens {
    public static final float smallSpacing = 8f;
    public static final float tinySpacing = 4f;
    public static final float itemSpacing = 16f;
    public static final float contentPadding = 24f;
    /**
     * paddingSmall and contentPaddingSmall both alias smallSpacing, so all three equal 8.
     */
    public static final float paddingSmall = smallSpacing;
    public static final float contentPaddingSmall = paddingSmall;

    public static final float cardHeight = 90f;
    public static final float cardSpacing = 12f; 

    public static final float defaultIconSize = 48f;
    public static final float largeIconSize = 64f;
    public static final float mediumIconSize = 36f;

    public static final float getOverlayAlpha(k_2 composer) {
        o_2 $composer = (o_2) composer;
        $composer.T(1530599831);
        $composer.T(-1657257610);
        // Compact layouts get 0.4. Otherwise StabilityCheck.isStable picks 0.6 when it returns
        // true and 1.0 when it returns false.
        boolean compact = ComposeState.isCompact($composer);
        $composer.s(false);

        float f;
        if (compact) {
            f = 0.4f;
        } else if (StabilityCheck.isStable($composer, -1657257572, $composer, false)) {
            f = 0.6f;
        } else {
            f = 1.0f;
        }
        $composer.s(false);
        return f;
    }

    public static final float getIconSize(k_2 composer) {
        o_2 $composer = (o_2) composer;
        $composer.T(1219952975);
        $composer.T(1513130146);
        boolean compact = ComposeState.isCompact($composer);
        $composer.s(false);

        float f;
        // 56 when compact; otherwise 40 or 16 depending on StabilityCheck.isStable.
        // getIconSizeOverride repeats these values under different keys.
        if (compact) {
            f = 56.0f;
        } else if (StabilityCheck.isStable($composer, 1513130185, $composer, false)) {
            f = 40.0f;
        } else {
            f = 16.0f;
        }

        $composer.s(false);
        return f;
    }

    public static final m_2 getFullScreenModifier(k_2 composer) {
        o_2 $composer = (o_2) composer;
        $composer.T(1113846198);

        // Height comes from screenHeightDp of the current Configuration, while NaN is passed in
        // the width position.
        m_2 aligned = androidx.compose.foundation.layout.d_2.a(
                androidx.compose.foundation.a.f(androidx.compose.foundation.layout.d_2.f(y0.j_2.b), r_2.b),
                Float.NaN, ((Configuration) $composer.l(x0_2.a_2)).screenHeightDp);

        $composer.s(false);
        return aligned;
    }

    public static final m_2 getPaddingModifier(k_2 composer) {
        m_2 paddingValues;
        m_2 paddingValues2;
        o_2 composerImpl = (o_2) composer;
        composerImpl.T(971732416);
        // Calls getIconSize, so this modifier follows the same 56, 40 or 16 choice.
        paddingValues2 = androidx.compose.foundation.layout.a.q(y0.j_2.b, getIconSize(composerImpl), 0.0f, 2);

        paddingValues = androidx.compose.foundation.layout.d_2.f(paddingValues2);
        composerImpl.s(false);
        return paddingValues;
    }


    public static final float getHorizontalPadding(k_2 composer) {
        o_2 $composer = (o_2) composer;
        $composer.T(1539606609);

        int screenWidthDp = ((Configuration) $composer.l(x0_2.a_2)).screenWidthDp;
        // Widths from 0 through 599 count as narrow: 360 gives 8 and 600 gives 16. A negative
        // width also gives 16, because the 0 <= check fails.
        float f = (screenWidthDp <  600 &&0 <= screenWidthDp) ? 8.0f : 16.0f;
        $composer.s(false);
        return f;
    }

    public static final float getInnerSpacing(k_2 composer) {
        o_2 $composer = (o_2) composer;
        $composer.T(-1989067491);

        int screenWidthDp = ((Configuration) $composer.l(x0_2.a_2)).screenWidthDp;
        // Uses the same 600 split as getHorizontalPadding: 2 below it, 4 otherwise.
        float f = (screenWidthDp < 600 && 0 <= screenWidthDp) ? 2.0f : 4.0f;
        $composer.s(false);
        return f;
    }

    public static final float getCardWidth(k_2 composer) {
        o_2 $composer = (o_2) composer;
        $composer.T(-990230265);

        int screenWidthDp = ((Configuration) $composer.l(x0_2.a_2)).screenWidthDp;
        // Uses the same split again: a 411-wide screen gets 110, an 800-wide one 162.
        float f = (screenWidthDp < 600 && 0 <= screenWidthDp) ? 110.0f : 162.0f;
        $composer.s(false);
        return f;
    }

    public static final int getColumnCount(k_2 composer) {
        int columnCount;
        o_2 $composer = (o_2) composer;
        $composer.T(-772119136);
        int screenWidthDp = ((Configuration) $composer.l(x0_2.a_2)).screenWidthDp;
        if (screenWidthDp < 600 && 0 <= screenWidthDp) {
            // compact width range
            columnCount = 2;
        } else{
            // Four columns at 600 and above, and also when the width is negative.
            columnCount = 4;
        }
        $composer.s(false);
        return columnCount;
    }

    public static final s0_2 getPaddingValues(k_2 composer) {
        s0_2 paddingValues;
        o_2 composerImpl = (o_2) composer;
        composerImpl.T(1350947540);

        // One value for all four sides: 12 when isExpanded is true, else 8, with the int literal
        // widened to float.
        float f = (ComposeState.isExpanded(composerImpl) ? 12 : 8);

        paddingValues = new s0_2(f,f,f,f);
        composerImpl.s(false);

        return paddingValues;
    }

    /**
     * Makes the same decision with the same values as getIconSize, under its own keys.
     */
    public static final float getIconSizeOverride(k_2 composer) {
        float f;
        o_2 $composer = (o_2) composer;
        $composer.T(-344927983);
        $composer.T(99896402);
        boolean compact = ComposeState.isCompact($composer);
        $composer.s(false);

        if (compact) {
            f = 56.0f;
        } else  {
            if (StabilityCheck.isStable($composer, 99896441, $composer, false)) {
                f = 40.0f;
            } else {
                f = 16.0f;
            }
        }
        $composer.s(false);
        return f;
    }
    }
