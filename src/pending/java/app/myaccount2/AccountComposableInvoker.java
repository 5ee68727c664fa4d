/*
 * Passes two captured integers, the composer it receives and the stored mask to uc.f_2.U. The
 * second argument is only unboxed, and the result is always y_2.a.
 */
package app.myaccount2;

import ed.n_2;

import m0.k_2;

import qc.y_2;

public final class AccountComposableInvoker implements n_2 {
    public final int titleRes;
    public final int subtitleRes;
    public final int changed;

    public AccountComposableInvoker(int titleRes, int subtitleRes, int changed) {
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        k_2 c = (k_2) composer;
        ((Integer) changed).intValue();

        // Sets the lowest bit before fa.c_2.p1, so a stored 4 becomes 5 and an odd mask is
        // unchanged. The call then takes titleRes, composer, subtitleRes and the mask in that
        // order.
        int updatedChanged = fa.c_2.p1(this.changed | 0b0000_0000_0000_0001);
        uc.f_2.U(this.titleRes, c, this.subtitleRes, updatedChanged);
        return y_2.a;
    }
}
