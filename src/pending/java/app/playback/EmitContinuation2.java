package app.playback;

import app.flow.EmitCollector;

public final class EmitContinuation2 extends wc.c_2 {
    public Object result;
    public int flags;
    public final EmitCollector collector;

    public EmitContinuation2(EmitCollector emitCollector, uc.d_2 continuation) {
        super(continuation);
        this.collector = emitCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption, so emit continues from its saved
        // state.
        this.flags |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
