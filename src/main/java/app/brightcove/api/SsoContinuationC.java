/*
 * Keeps a paused SbtRequestClient.requestToken call, holding only the resumed value and the label.
 */
package app.brightcove.api;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SsoContinuationC extends ContinuationImpl {
    public Object result;
    public int label;
    public final SbtRequestClient owner;

    public SsoContinuationC(SbtRequestClient sbtRequestClient, Continuation continuation) {
        super(continuation);
        this.owner = sbtRequestClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 2 reads 0x80000002 once the sign bit is set, then requestToken runs again with
        // null and this object.
        this.label |= Integer.MIN_VALUE;
        return owner.requestToken(null, this);
    }
}
