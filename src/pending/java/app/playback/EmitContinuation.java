package app.playback;

public final class EmitContinuation extends wc.c_2 {
    public Object result;
    public int label;
    public final j0.h0_2 collector;

    public EmitContinuation(j0.h0_2 collector, uc.d_2 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set before emit is re-entered with this object and the stored
        // result.
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
