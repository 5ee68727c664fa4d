/*
 * Pointer-input node. v0 works out the centre of the pointer area, stores it in the shared press
 * state W.c, and then runs w.v2_2 inside a coroutine scope with the pointer scope, press handler
 * e0_2 and tap handler r.y_2. It suspends until that work finishes.
 */
package v;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScopeKt;

import w.l3_2;

public final class f0_2 extends f_2 {
    @Override
    public final Object v0(o1.y_2 pointerScope, Continuation continuation) {
        long size = ((o1.n0_2) pointerScope).X;
        // The upper 32 bits of size give the first dimension and o2.k_2.b the second; each is
        // halved by integer division, so 201 by 80 gives a centre of 100, 40.
        long center = mh.a.N((int) (size >> 32) / 2, o2.k_2.b(size) / 2);
        long centerOffset = qc.c_2.N((int) (center >> 32), o2.i_2.c(center));
        W.c = centerOffset;
        e0_2 pressHandler = new e0_2(this, null, 0);
        r.y_2 tapHandler = new r.y_2(this, 4);
        w.o0_2 defaults = l3_2.a_2;
        w.k1_2 pressScope = new w.k1_2(pointerScope);
        Object result = CoroutineScopeKt.coroutineScope(new w.v2_2(pointerScope, pressHandler, tapHandler, pressScope, null), continuation);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // Any result that is not the suspended marker becomes Unit, so v0 returns either that
        // marker or Unit.
        if (result != suspended) {
            result = unit;
        }
        if (result == suspended) {
            return result;
        }
        return unit;
    }

    public f0_2(boolean enabled, y.m_2 interactionSource, Function0 onClick, a pressState) {
        super(enabled, interactionSource, onClick, pressState);
    }

    /**
     * The no-argument form passes false and null for the source, the click action and the press
     * state.
     */
    protected f0_2() {
        super(false, null, null, null);
    }
}
