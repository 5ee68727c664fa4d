/*
 * Keeps a paused SbtRequestClient.patchResource call, holding only the resumed value and the
 * label.
 */
package app.brightcove.api;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SsoContinuationA extends ContinuationImpl {
    public Object result;
    public int label;
    public final SbtRequestClient owner;

    public SsoContinuationA(SbtRequestClient sbtRequestClient, Continuation continuation) {
        super(continuation);
        this.owner = sbtRequestClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set, so label 1 becomes 0x80000001, before patchResource runs again with
        // null and this object.
        this.label |= Integer.MIN_VALUE;
        return owner.patchResource(null, this);
    }
}
