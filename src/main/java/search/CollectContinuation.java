/*
 * Carries the paused state of a call to FlowCollectorAdapter.emit so that the call can be resumed.
 */
package search;

import app.flow.FlowCollectorAdapter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public int label;
    public final FlowCollectorAdapter collector;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while keeping the lower bits, then hands this object back to emit with
        // a null value.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }

    public CollectContinuation(FlowCollectorAdapter flowCollectorAdapter, Continuation continuation) {
        super(continuation);
        this.collector = flowCollectorAdapter;
    }
}
