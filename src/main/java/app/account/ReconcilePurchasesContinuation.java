/*
 * Resumes StateCollector.reconcilePurchases by recording the resume value, setting the sign bit of
 * label and calling it again with itself, returning its result unboxed, suspension marker
 * included.
 */
package app.account;

import app.ui.StateCollector;

public final class ReconcilePurchasesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    /**
     * The OR keeps the step in the low bits, so 2 becomes -2147483646.
     */
    public int label;
    public final StateCollector this$0;

    public ReconcilePurchasesContinuation(StateCollector stateHolder, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this$0 = stateHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return this$0.reconcilePurchases(null, this);
    }
}
