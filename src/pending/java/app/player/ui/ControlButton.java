/*
 * Stores a modifier, two flags, a click callback and two int flag words. When invoked, it passes
 * them to qc.c_2.H along with the value argument cast to m0.k_2, and returns qc.y_2.a.
 * changedFlags goes in with its lowest bit forced on, so 6 becomes 7 and 7 stays 7. The int
 * argument is only cast and unboxed, so a non-Integer throws.
 */
package app.player.ui;

import y0.m_2;

public final class ControlButton implements ed.n_2 {
    public final m_2 modifier;
    public final boolean isVisible;
    public final boolean isSelected;
    public final ed.a onClick;
    public final int changedFlags;
    public final int extraFlags;

    public ControlButton(m_2 modifier, boolean isVisible, boolean isSelected, ed.a onClick, int changedFlags, int extraFlags) {
        this.modifier = modifier;
        this.isVisible = isVisible;
        this.isSelected = isSelected;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object value, Object arg) {
        m_2 modifier = this.modifier;
        boolean isVisible = this.isVisible;
        boolean isSelected = this.isSelected;
        int extraFlags = this.extraFlags;
        m0.k_2 composer = (m0.k_2) value;
        ((Integer) arg).intValue();
        ed.a onClick = this.onClick;
        uc.f_2.a1(onClick, "$onClick");
        qc.c_2.H(modifier, isVisible, isSelected, onClick, composer, fa.c_2.p1(this.changedFlags | 1), extraFlags);
        return qc.y_2.a;
    }
}
