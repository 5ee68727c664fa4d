/*
 * When resumed, this continuation stores the resume value in result and sets the sign bit of label
 * while keeping its lower bits. It then re-enters the wrapped adapter's emit with a null value and
 * itself.
 */
package app.containers;

import app.flow.FlowCollectorAdapter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContainerFetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollectorAdapter $this_collectIn;

    public ContainerFetchContinuation(FlowCollectorAdapter flowCollector, Continuation continuation) {
        super(continuation);
        this.$this_collectIn = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.$this_collectIn.emit(null, this);
    }
}
