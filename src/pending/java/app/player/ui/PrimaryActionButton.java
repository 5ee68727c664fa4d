/*
 * Captures a modifier, iconRes, a label, an enabled flag, a click callback and two int flag words.
 * On invoke, it passes them to qc.c_2.R together with the value argument cast to m0.k_2, and
 * returns qc.y_2.a.
 */
package app.player.ui;

import y0.m_2;

public final class PrimaryActionButton implements ed.n_2 {
    public final m_2 modifier;
    public final int iconRes;
    public final String label;
    public final boolean enabled;
    public final ed.a onClick;
    public final int changedFlags;
    public final int extraFlags;

    public PrimaryActionButton(m_2 modifier, int iconRes, String label, boolean enabled, ed.a onClick, int changedFlags, int extraFlags) {
        this.modifier = modifier;
        this.iconRes = iconRes;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object value, Object arg) {
        m_2 modifier = this.modifier;
        int iconRes = this.iconRes;
        boolean enabled = this.enabled;
        int extraFlags = this.extraFlags;
        m0.k_2 composer = (m0.k_2) value;
        ((Integer) arg).intValue();
        String label = this.label;
        uc.f_2.a1(label, "$primaryActionButtonLabel");
        ed.a onClick = this.onClick;
        uc.f_2.a1(onClick, "$onClick");
        // changedFlags is passed with bit 0 set, so 4 becomes 5 and an odd value is unchanged. The
        // Integer arg is only cast, never used, so any other type throws ClassCastException before
        // this call.
        qc.c_2.R(modifier, iconRes, label, enabled, onClick, composer, fa.c_2.p1(this.changedFlags | 1), extraFlags);
        return qc.y_2.a;
    }
}
