/*
 * Resume state for a suspending emit call on a FlowCollector: invokeSuspend stores the result,
 * flags label, and calls emit again with this object as the continuation.
 */
package ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

/** Continuation state for the suspending emit call of the collector. */
public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public final FlowCollector collector;
    public int label;

    public EmitContinuation(FlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label is the flag emit's state machine reads to tell a resumption from a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
