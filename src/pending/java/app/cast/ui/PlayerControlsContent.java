/*
 * Function object that stores the arguments of one g0_2.M call; invoking it with a composer
 * repeats that call with the same values and returns y_2.a.
 */
package app.cast.ui;

import ed.n_2;

import ld.g0_2;

import m0.k_2;

import qc.y_2;

import y0.m_2;

public final class PlayerControlsContent implements n_2 {
    public final m_2 player;

    public final long primaryColor;

    public final long secondaryColor;

    public final long tertiaryColor;

    public final long surfaceColor;

    public final int mask;

    /**
     * The arguments map in order: the m_2 value to player, the four longs to primary, secondary,
     * tertiary and surface colour, then errorFlags to flags and bitflags to mask.
     */
    public PlayerControlsContent(m_2 modifier, long colorVal3, long colorVal2, long colorVal, long colorVal0, int errorFlags, int bitflags) {
        this.player = modifier;
        this.primaryColor = colorVal3;
        this.secondaryColor = colorVal2;
        this.tertiaryColor = colorVal;
        this.surfaceColor = colorVal0;
        this.flags = errorFlags;
        this.mask = bitflags;
    }

    public final int flags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 card = this.player;
        long primaryColor = this.primaryColor;
        long secondaryColor = this.secondaryColor;
        long tertiaryColor = this.tertiaryColor;
        long surfaceColor = this.surfaceColor;
        int mask = this.mask;

        k_2 composer = (k_2) obj;
        ((Integer) obj2).intValue();
        // The second argument is only cast to Integer. flags gets its low bit set before
        // fa.c_2.p1, so 4 becomes 5.
        g0_2.M(card, primaryColor, secondaryColor, tertiaryColor, surfaceColor, composer, fa.c_2.p1(this.flags | 1), mask);
        return y_2.a;
    }
}
