/*
 * Two-argument lambda whose invoke casts the first argument to m0.k_2, unboxes the second as an
 * Integer, then makes one rendering call chosen by variant, returning qc.y_2.a in every branch.
 * payload must fit the variant, a String for 0 and 1 and an ed.a for any other value, or the cast
 * throws ClassCastException.
 */
package app.ui.details;

/**
 * Composable lambda rendering detail text rows and action buttons;
 * the variant selects which one and how the payload is read.
 */
public final class DetailTextComposable implements ed.n_2 {
    public final int variant;
    public final int index;
    public final Object payload;
    public final int changedFlags;

    /**
     * Arguments arrive as index, changedFlags, variant, payload, which differs from the field
     * order, so callers must pass them in exactly this order.
     */
    public DetailTextComposable(int index, int changedFlags, int variant, Object payload) {
        this.variant = variant;
        this.index = index;
        this.payload = payload;
        this.changedFlags = changedFlags;
    }
    /**
     * Fixes variant 1 with a String payload; index and changedFlags pass through unchanged.
     */
    public DetailTextComposable(String payload, int index, int changedFlags) { this(index, changedFlags, 1, payload); }

    @Override
    public Object invoke(Object a, Object b) {
        qc.y_2 jUnit = qc.y_2.a;
        switch (variant) {
            case 0: {
                String detailText = (String) payload;
                m0.k_2 composer = (m0.k_2) a;
                ((Integer) b).intValue();
                uc.f_2.a1(detailText, "$detailText");
                // changedFlags gets bit 1 set before fa.c_2.p1, while index goes through as is.
                DetailsSections.showDetailRow(index, fa.c_2.p1(changedFlags | 1), composer, detailText);
                break;
            }
            case 1: {
                String detailText = (String) payload;
                m0.k_2 composer = (m0.k_2) a;
                ((Integer) b).intValue();
                // Unlike the other branches, bit 1 is set on index and changedFlags is passed as
                // is; for example, index 4 reaches p1 as 5.
                qc.c_2.M(fa.c_2.p1(index | 1), changedFlags, composer, detailText);
                break;
            }
            default: {
                ed.a onClick = (ed.a) payload;
                m0.k_2 composer = (m0.k_2) a;
                ((Integer) b).intValue();
                uc.f_2.a1(onClick, "$onClick");
                qc.c_2.L(index, fa.c_2.p1(changedFlags | 1), composer, onClick);
                break;
            }
        }
        return jUnit;
    }
}
