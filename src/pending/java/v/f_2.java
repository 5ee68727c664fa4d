/*
 * Abstract base for click nodes. The constructor stores enabled in T, the interaction source in U,
 * onClick in V and the shared press state in W, and attaches an o1.n0_2 delegate driven by e_2. D
 * and H forward to that delegate, and N and d0 both route to H. Subclasses supply v0 for pointer
 * input; u0 runs c0_2 in a coroutine scope with the press state and callback X.
 */
package v;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScopeKt;

public abstract class f_2 extends t1.j_2 implements s1.f_2, t1.h_2, t1.o1_2 {
    public boolean T;
    public y.m_2 U;
    public Function0 V;
    public final a W;
    public final u.l0_2 X;
    public final o1.h0_2 Y;

    public f_2(boolean enabled, y.m_2 interactionSource, Function0 onClick, a pressState) {
        T = enabled;
        U = interactionSource;
        V = onClick;
        W = pressState;
        // X is built from this node and later handed to c0_2 by u0.
        X = new u.l0_2(this, 1);
        e_2 pointerHandler = new e_2(this, null);
        o1.k_2 defaultEvent = o1.g0_2.a;
        o1.n0_2 pointerNode = new o1.n0_2(pointerHandler);
        // The delegate is attached in the constructor, so D and H can forward to Y from the first
        // event.
        t0(pointerNode);
        Y = pointerNode;
    }

    @Override
    public final void D(o1.k_2 event, o1.l_2 pass, long bounds) {
        ((o1.n0_2) Y).D(event, pass, bounds);
    }

    @Override
    public final void H() {
        ((o1.n0_2) Y).H();
    }

    @Override
    public final void N() {
        H();
    }

    @Override
    public final boolean a0() {
        return false;
    }

    @Override
    public final Object b(s1.i_2 key) {
        return k0.i1_2.a(this, key);
    }

    @Override
    public final void d0() {
        H();
    }

    @Override
    public final void t() {}

    /**
     * When U is null, u0 returns Unit at once and does no press tracking.
     */
    public final Object u0(w.h1_2 pressScope, long offset, Continuation continuation) {
        y.m_2 interactionSource = U;
        Unit unit = Unit.INSTANCE;
        if (interactionSource != null) {
            a pressState = W;
            u.l0_2 callback = X;
            Object result = CoroutineScopeKt.coroutineScope(new c0_2(pressScope, offset, interactionSource, pressState, callback, null), continuation);
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (result != suspended) {
                result = unit;
            }
            // Passes the suspended marker up so the caller suspends; a finished scope yields Unit.
            if (result == suspended) {
                return result;
            }
        }
        return unit;
    }

    @Override
    public final mh.a v() {
        return s1.b_2.i;
    }

    public abstract Object v0(o1.y_2 pointerScope, Continuation continuation);
}
