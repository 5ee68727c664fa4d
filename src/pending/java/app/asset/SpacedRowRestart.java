/*
 * Repeats one RowLayouts.SpacedRow call with the captured modifier, item count, placeholder flag,
 * spacing, padding and content whenever it is invoked with a composer.
 */
package app.asset;

public final class SpacedRowRestart implements ed.n_2 {
    public final y0.m_2 $modifier;
    public final int $itemCount;
    public final boolean $showPlaceholders;
    public final float $spacing;
    public final float $padding;
    public final ed.o_2 $content;
    public final int $$changed;
    public final int $$default;

    public SpacedRowRestart(y0.m_2 modifier, int itemCount, boolean showPlaceholders, float spacing, float padding, ed.o_2 content,
            int changed, int defaults) {
        this.$modifier = modifier;
        this.$itemCount = itemCount;
        this.$showPlaceholders = showPlaceholders;
        this.$spacing = spacing;
        this.$padding = padding;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object source, Object changed) {
        m0.k_2 composer = (m0.k_2) source;
        ((Integer) changed).intValue();
        // Only content is checked here; the modifier passes through as captured.
        uc.f_2.a1(this.$content, "$content");
        RowLayouts.SpacedRow(this.$modifier, this.$itemCount, this.$showPlaceholders, this.$spacing, this.$padding, this.$content,
                composer, fa.c_2.p1(this.$$changed | 1), this.$$default);
        return qc.y_2.a;
    }
}
