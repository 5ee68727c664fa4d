/*
 * Continuation that, when resumed, stores the result, sets the highest bit of flags and calls the
 * collector's emit again with null and this same object, returning whatever emit returns.
 */
package app.playback;

import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int flags;
    public final FlowCollector collector;

    public EmitContinuation2(FlowCollector emitCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = emitCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
