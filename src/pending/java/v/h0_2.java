/*
 * Node whose R fills a z1.j_2 receiver. It sets the role when T is non-null, adds a z1.a under
 * z1.i_2.b with label S and g0_2 action 0, and adds one under z1.i_2.c with label V only when W is
 * non-null. When R is false it also sets z1.p_2.j to Unit. f0_2 returns true and r returns false.
 */
package v;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class h0_2 extends y0.l_2 implements t1.r1_2 {
    public boolean R;
    public String S;
    public z1.g_2 T;
    public Function0 U;
    public String V;
    public Function0 W;

    public h0_2(boolean enabled, String label, z1.g_2 role, Function0 onClick, String extraLabel, Function0 extraAction) {
        R = enabled;
        S = label;
        T = role;
        U = onClick;
        V = extraLabel;
        W = extraAction;
    }

    @Override
    public final void R(z1.j_2 receiver) {
        z1.g_2 role = T;
        if (role != null) {
            z1.r_2.f(receiver, role.a);
        }
        String label = S;
        g0_2 action = new g0_2(this, 0);
        ld.u_2[] properties = z1.r_2.a_2;
        receiver.e(z1.i_2.b, new z1.a(label, action));
        // The second entry depends on W alone, so it is added with label V even when V is null.
        if (W != null) {
            String extraLabel = V;
            g0_2 extraAction = new g0_2(this, 1);
            receiver.e(z1.i_2.c, new z1.a(extraLabel, extraAction));
        }
        // Field R is the enabled flag passed to the constructor, not the method of the same name.
        if (!R) {
            receiver.e(z1.p_2.j, Unit.INSTANCE);
        }
    }

    @Override
    public final boolean f0() {
        return true;
    }

    @Override
    public final boolean r() {
        return false;
    }
}
