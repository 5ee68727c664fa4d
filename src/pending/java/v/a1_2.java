/*
 * Node that stores every state passed to u in S. Only while R is true does it look up a Function1
 * under key z0_2.a, and only if the inherited flag Q is set. That function gets the stored state
 * when state.f() and S.f() are both true, and null when state.f() is false.
 */
package v;

import kotlin.jvm.functions.Function1;

public final class a1_2 extends y0.l_2 implements s1.f_2, t1.p_2 {
    public boolean R;
    public r1.q_2 S;

    @Override
    public final Object b(s1.i_2 key) {
        return k0.i1_2.a(this, key);
    }

    @Override
    public final void u(t1.a1_2 state) {
        // S is updated before the R check, so it stays current even while notifying is off.
        S = state;
        if (!R) {
            return;
        }
        boolean focused = state.f();
        Function1 callback = null;
        if (focused) {
            r1.q_2 current = S;
            // When state.f() is true but S.f() is false, no callback runs at all, not even with
            // null.
            if (current != null && current.f()) {
                if (Q) {
                    callback = (Function1) k0.i1_2.a(this, z0_2.a);
                }
                if (callback != null) {
                    callback.invoke(S);
                }
            }
        } else {
            Function1 clearCallback;
            if (Q) {
                clearCallback = (Function1) k0.i1_2.a(this, z0_2.a);
            } else {
                clearCallback = null;
            }
            if (clearCallback != null) {
                clearCallback.invoke(null);
            }
        }
    }

    @Override
    public final mh.a v() {
        return s1.b_2.i;
    }
}
