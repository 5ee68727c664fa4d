/*
 * Resumption frame for SnackBarCollector.handleMessages that keeps the message, collector, result
 * and label across suspensions. invokeSuspend stores the result, sets the sign bit of label and
 * calls handleMessages again with this frame.
 */
package app.navigation2;

import tv.accedo.elevate.app.model.SnackBarMessage;

public final class SnackBarContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public SnackBarMessage message;
    public SnackBarCollector state;
    public final SnackBarCollector outer;
    public Object result;
    public int label;

    public SnackBarContinuation(SnackBarCollector outer, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return outer.handleMessages(null, this);
    }
}
