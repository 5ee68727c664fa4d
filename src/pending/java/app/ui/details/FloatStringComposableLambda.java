/*
 * Two-argument lambda that casts its first argument to m0.k_2 and forwards its stored float, label
 * and index to DetailsSections.showTimeLeft, returning qc.y_2.a.
 */
package app.ui.details;

/**
 * Composable lambda that renders a float value together with a label.
 */
public final class FloatStringComposableLambda implements ed.n_2 {
    public final float fraction;
    public final String label;
    public final int changedFlags;
    public final int index;

    public FloatStringComposableLambda(float fraction, String label, int changedFlags, int index) {
        this.fraction = fraction;
        this.label = label;
        this.changedFlags = changedFlags;
        this.index = index;
    }

    @Override
    public Object invoke(Object composer0, Object changed) {
        m0.k_2 composer = (m0.k_2) composer0;
        ((Integer) changed).intValue();
        // Bit 1 is set on changedFlags on every call, so 4 becomes 5 and 5 stays 5.
        int flags = fa.c_2.p1(changedFlags | 1);
        // showTimeLeft takes index last, after the composer and flags, not in field order.
        DetailsSections.showTimeLeft(fraction, label, composer, flags, index);
        return qc.y_2.a;
    }
}
