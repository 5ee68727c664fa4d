/*
 * Keeps a title, modifier, color, text style and the changed and defaults masks, and when invoked
 * with a composer passes them back to uc.f_2.r0 after checking title and modifier. The second
 * argument is unboxed as an Integer and not used. The stored changed mask gets bit 0 set through
 * fa.c_2.p1 before the call.
 */
package app.asset;

public final class TitledModifierLambda implements ed.n_2 {
    public final String title;
    public final y0.m_2 modifier;
    public final long color;
    public final b2.d0_2 style;
    public final int changed;
    public final int defaults;

    public TitledModifierLambda(String title, y0.m_2 modifier, long color, b2.d0_2 style, int changed, int defaults) {
        this.title = title;
        this.modifier = modifier;
        this.color = color;
        this.style = style;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long j = this.color;
        b2.d0_2 textStyle = this.style;
        int i = this.defaults;
        m0.k_2 composer = (m0.k_2) obj;
        ((Integer) obj2).intValue();
        String str = this.title;
        uc.f_2.a1(str, "$title");
        y0.m_2 modifier = this.modifier;
        uc.f_2.a1(modifier, "$modifier");
        uc.f_2.r0(str, modifier, j, textStyle, composer, fa.c_2.p1(this.changed | 1), i);
        return qc.y_2.a;
    }
}
