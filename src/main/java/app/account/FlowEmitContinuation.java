/*
 * Resumes FlowCollectorAdapter.emit by recording the resume value, setting the sign bit of label
 * and calling emit again with itself, returning whatever emit gives back, suspension marker
 * included.
 */
package app.account;

import app.flow.FlowCollectorAdapter;

public final class FlowEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    /**
     * The low bits keep the step, so 1 becomes -2147483647 once the bit is set.
     */
    public int label;
    public final FlowCollectorAdapter collector;

    public FlowEmitContinuation(FlowCollectorAdapter collector, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
