/*
 * Suspension frame for a FlowCollector's emit: it keeps the resumed value in result and a state
 * number in label, and on resume hands itself back to that same collector's emit.
 */
package profile;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectorContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector collector;

    public CollectorContinuation(FlowCollector emittingCollector, Continuation continuation) {
        super(continuation);
        this.collector = emittingCollector;
    }

    // Stores the resumed result, flags the resume and re-enters emit.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit leaves the low state bits of label intact.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
