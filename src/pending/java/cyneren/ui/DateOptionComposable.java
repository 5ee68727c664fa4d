/*
 * Object that stores a modifier, a date, a locale string, a click callback, an enabled flag and
 * two bit fields. On invoke it forwards all of them, with the composer, to uc.f_2.v and returns
 * qc.y_2.a.
 */
package cyneren.ui;

import j$.time.LocalDateTime;

public final class DateOptionComposable implements ed.n_2 {
    public final y0.m_2 modifier;
    public final LocalDateTime date;
    public final String userLocale;
    public final ed.a onClickOption;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public DateOptionComposable(y0.m_2 modifier, LocalDateTime date, String userLocale, ed.a onClickOption, boolean enabled, int changed, int defaults) {
        this.modifier = modifier;
        this.date = date;
        this.userLocale = userLocale;
        this.onClickOption = onClickOption;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        y0.m_2 modifier = this.modifier;
        boolean enabled = this.enabled;
        int defaults = this.defaults;
        m0.k_2 composer = (m0.k_2) obj;
        ((Integer) obj2).intValue();
        uc.f_2.a1(this.date, "$date");
        uc.f_2.a1(this.userLocale, "$userLocale");
        uc.f_2.a1(this.onClickOption, "$onClickOption");
        // changed | 1 sets the lowest bit before fa.c_2.p1 transforms it, while defaults is passed
        // on unchanged.
        uc.f_2.v(modifier, this.date, this.userLocale, this.onClickOption, enabled, composer, fa.c_2.p1(this.changed | 1), defaults);
        return qc.y_2.a;
    }
}
