/*
 * Resume state for k_2.d: invokeSuspend saves the result in c, sets the top bit of e, and calls d
 * again with 0L, null and this object.
 */
package v;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state for the suspending d call of k_2. */
public final class g_2 extends ContinuationImpl {
    public k_2 a;
    public long b;
    public Object c;
    public int e;
    public final k_2 d;

    public g_2(k_2 owner, Continuation continuation) {
        super(continuation);
        d = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.c = result;
        e |= 0x80000000;
        return d.d(0L, null, this);
    }
}
