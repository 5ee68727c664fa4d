/*
 * Holds the suspended state of one call to the wrapped collector's emit; on resumption it saves
 * the result, sets the top bit of label, and re-enters that collector's emit with null and itself.
 */
package app.asset;

public final class SecondEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final kotlinx.coroutines.flow.FlowCollector this$0;

    public SecondEmitContinuation(kotlinx.coroutines.flow.FlowCollector scope, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = scope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.this$0.emit(null, this);
    }
}
