/*
 * Holds the resumed value and a label for a suspended awaitLoad call, and re-enters awaitLoad with
 * itself once resumed.
 */
package app.async;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    protected SuspendingContinuation() {
        super(null);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return CastMediaLoaderKt.awaitLoad(null, null, this);
    }
}
