/*
 * Click node on top of d_2 that attaches two delegates: an h0_2 carrying label, role and onClick,
 * and an f0_2 for pointer input. v0 returns the f0_2.
 */
package v;

import kotlin.jvm.functions.Function0;

public final class d0_2 extends d_2 {
    public final h0_2 X;
    public final f0_2 Y;

    public d0_2(y.m_2 interactionSource, boolean enabled, String label, z1.g_2 role, Function0 onClick) {
        super(interactionSource, enabled, onClick);
        h0_2 semanticsNode = new h0_2(enabled, label, role, onClick, null, null);
        t0(semanticsNode);
        X = semanticsNode;
        // W comes from d_2's constructor, which has already run, so the pointer node shares the
        // parent's press state.
        f0_2 pointerNode = new f0_2(enabled, interactionSource, onClick, W);
        t0(pointerNode);
        Y = pointerNode;
    }

    @Override
    public final f_2 v0() {
        return Y;
    }
}
