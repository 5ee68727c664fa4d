/*
 * Continuation used to resume a StateCollector's emit. On resumption it saves the result, sets the
 * sign bit of label, then calls emit again with a null value and itself.
 */
package app.liveplayer;

import app.ui.StateCollector;

public final class FlowCollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final StateCollector collector;

    public FlowCollectContinuation(StateCollector collector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
