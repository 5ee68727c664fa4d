package cyneren.ui;

public final class FlowCollectorContinuation extends wc.c_2 {
    public Object result;
    public int label;
    public final v3.u_2 collector;

    public FlowCollectorContinuation(v3.u_2 collector, uc.d_2 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping its lower bits, then re-enters collector.emit
        // with this object.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
