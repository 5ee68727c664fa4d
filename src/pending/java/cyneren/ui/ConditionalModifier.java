/*
 * Object whose invoke behaviour depends on variant, which is fixed at construction. Variant 0
 * passes the modifier and the result of q5.m_2.G over the colors to
 * androidx.compose.foundation.a.d, variant 1 calls qc.c_2.q2 with the colors and 0.7f, and any
 * other value calls q2 with 0.0f.
 */
package cyneren.ui;

import java.util.List;

public final class ConditionalModifier implements ed.k_2 {
    public final int variant;
    public final List colors;

    public ConditionalModifier(List list, int i) {
        this.variant = i;
        this.colors = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                y0.m_2 conditional = (y0.m_2) obj;
                uc.f_2.a1(this.colors, "$backgroundColors");
                uc.f_2.a1(conditional, "$this$conditional");
                return androidx.compose.foundation.a.d(conditional, q5.m_2.G(this.colors, 0.0f, 0.0f, 14));
            }
            case 1: {
                y0.m_2 conditional2 = (y0.m_2) obj;
                uc.f_2.a1(this.colors, "$overlayColor");
                uc.f_2.a1(conditional2, "$this$conditional");
                return qc.c_2.q2(conditional2, this.colors, 0.7f, 4);
            }
            // Every variant other than 0 and 1, negatives included, lands here.
            default: {
                y0.m_2 conditional3 = (y0.m_2) obj;
                uc.f_2.a1(this.colors, "$gradientColors");
                uc.f_2.a1(conditional3, "$this$conditional");
                return qc.c_2.q2(conditional3, this.colors, 0.0f, 6);
            }
        }
    }
}
