/*
 * Resume state for h1_2.t0: invokeSuspend saves the result in c, sets the top bit of e, and calls
 * t0 again with this object.
 */
package v;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state for the suspending t0 call of h1_2. */
public final class d1_2 extends ContinuationImpl {
    public h1_2 a;
    public y.h_2 b;
    public Object c;
    public int e;
    public final h1_2 d;

    public d1_2(h1_2 owner, Continuation continuation) {
        super(continuation);
        d = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.c = result;
        e |= 0x80000000;
        return d.t0(this);
    }
}
