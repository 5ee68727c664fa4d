/*
 * Pass-through e2_2 singleton: a returns whatever transform maps the offset to, b is false, c
 * returns y0.j_2.b, and d runs block with the value wrapped in o2.p_2.
 */
package v;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class b2_2 implements e2_2 {
    public static final b2_2 a_2 = new b2_2();

    @Override
    public final long a(long offset, int source, u2_2 transform) {
        return ((d1.c_2) transform.invoke(new d1.c_2(offset))).a;
    }

    @Override
    public final boolean b() {
        return false;
    }

    @Override
    public final y0.m_2 c() {
        int companion = y0.m_2.a_2;
        return y0.j_2.b;
    }

    @Override
    public final Object d(long value, w.l2_2 block, Continuation continuation) {
        Object result = block.invoke(new o2.p_2(value), continuation);
        // If block suspends, the marker is passed up so the caller suspends too; otherwise block's
        // result is dropped and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
