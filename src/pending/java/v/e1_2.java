/*
 * Resume state for h1_2.u0: invokeSuspend saves the result in b, sets the top bit of d, and calls
 * u0 again with this object.
 */
package v;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state for the suspending u0 call of h1_2. */
public final class e1_2 extends ContinuationImpl {
    public h1_2 a;
    public Object b;
    public int d;
    public final h1_2 c;

    public e1_2(h1_2 owner, Continuation continuation) {
        super(continuation);
        c = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.b = result;
        d |= 0x80000000;
        return c.u0(this);
    }
}
