/*
 * Two-argument lambda that casts its first argument to m0.k_2 and calls DetailsSections.showLabel
 * with its stored index, returning qc.y_2.a.
 */
package app.ui.details;

/** Composable lambda that renders a label for an index. */
public final class IntComposableLambda implements ed.n_2 {
    public final int index;
    public final int changedFlags;

    public IntComposableLambda(int index, int changedFlags) {
        this.index = index;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer0, Object changed) {
        m0.k_2 composer = (m0.k_2) composer0;
        ((Integer) changed).intValue();
        // Bit 1 is set on changedFlags first, so 0 becomes 1 and 3 stays 3.
        int flags = fa.c_2.p1(changedFlags | 1);
        DetailsSections.showLabel(index, composer, flags);
        return qc.y_2.a;
    }
}
