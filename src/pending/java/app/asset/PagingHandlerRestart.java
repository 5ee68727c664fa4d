/*
 * Repeats one of two paging handler calls with captured arguments when invoked with a composer.
 * Kind 0 casts the captured receiver to b0.m0_2 and calls qc.c_2.P; any other kind casts it to
 * a0.h0_2 and calls qc.c_2.O. Both forward pageSize, onLoadMore and the default mask, with the
 * changed mask passed through fa.c_2.p1 with bit 0 set.
 */
package app.asset;

import w.f2_2;

public final class PagingHandlerRestart implements ed.n_2 {
    public final int kind;
    public final f2_2 $this_PagingHandler;
    public final int $pageSize;
    public final ed.a $onLoadMore;
    public final int $$changed;
    public final int $$default;

    /**
     * kind is the last parameter; it selects the receiver type, so it must match the object passed
     * first.
     */
    public PagingHandlerRestart(f2_2 $this_PagingHandler, int $pageSize, ed.a $onLoadMore, int $$changed, int $$default, int kind) {
        this.kind = kind;

        this.$this_PagingHandler = $this_PagingHandler;
        this.$pageSize = $pageSize;
        this.$onLoadMore = $onLoadMore;
        this.$$changed = $$changed;
        this.$$default = $$default;

    }

    @Override
    public final Object invoke(Object source, Object index) {
        switch (this.kind) {
            case 0: {
                // The cast happens at invoke time, so a receiver of the wrong type for kind throws
                // ClassCastException here, not in the constructor.
                b0.m0_2 $this$PagingHandler = (b0.m0_2) this.$this_PagingHandler;
                m0.k_2 composer = (m0.k_2) source;
                ((Integer) index).intValue();
                uc.f_2.a1($this$PagingHandler, "$this_PagingHandler");
                uc.f_2.a1($onLoadMore, "$onLoadMore");
                qc.c_2.P($this$PagingHandler, this.$pageSize, $onLoadMore, composer, fa.c_2.p1(this.$$changed | 1), this.$$default);
                return qc.y_2.a;
            }
            default: {
                a0.h0_2 $this$PagingHandler = (a0.h0_2) this.$this_PagingHandler;
                m0.k_2 composer = (m0.k_2) source;
                ((Integer) index).intValue();
                uc.f_2.a1($this$PagingHandler, "$this_PagingHandler");
                uc.f_2.a1($onLoadMore, "$onLoadMore");
                qc.c_2.O($this$PagingHandler, this.$pageSize, $onLoadMore, composer, fa.c_2.p1(this.$$changed | 1), this.$$default);
                return qc.y_2.a;
            }
        }

    }
}
