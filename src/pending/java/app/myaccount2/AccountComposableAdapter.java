/*
 * Dispatches on an integer type tag captured together with a payload and a changed mask. Tags 0
 * and 1 treat the payload as a z.w_2 and call qc.c_2.K or qc.c_2.A with it. Every other tag treats
 * the payload as a TrackSelectorView and calls its Content. Each branch passes on the composer and
 * the captured mask with its lowest bit set through fa.c_2.p1.
 */
package app.myaccount2;

import app.cast2.TrackSelectorView;

import ed.n_2;

import m0.k_2;

import qc.y_2;

import z.w_2;

public final class AccountComposableAdapter implements n_2 {
    public final int type;

    public final int changed;
    public final Object payload;

    /**
     * Arguments come as mask, tag, payload, unlike the field order. The tag must match the
     * payload's type, or invoke throws ClassCastException.
     */
    public AccountComposableAdapter(int $$changed, int type, Object adapter) {
        this.type = type;
        this.payload = adapter;
        this.changed = $$changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        y_2 unit = y_2.a;
        int type = this.type;
        int changed = this.changed;
        Object payload = this.payload;
        switch (type) {
            case 0: {
                w_2 scope = (w_2) payload;
                k_2 composerImpl = (k_2) composer;
                ((Integer) changedFlags).intValue();
                uc.f_2.a1(scope, "$this_MyAccountIcon");
                // Setting the lowest bit turns a stored mask of 0 into 1 and 2 into 3, while an
                // odd mask stays the same; the other branches do the same.
                int $changed = fa.c_2.p1(changed | 1);
                qc.c_2.K(scope, composerImpl, $changed);
                break;
            }
            case 1: {
                w_2 scope = (w_2) payload;
                k_2 composerImpl = (k_2) composer;
                ((Integer) changedFlags).intValue();
                uc.f_2.a1(scope, "$this_DeleteAccountSuccessInformation");
                int $changed1 = fa.c_2.p1(changed | 1);
                qc.c_2.A(scope, composerImpl, $changed1);
                break;
            }
            // Any tag other than 0 or 1, including negative ones, ends up here.
            default: {
                TrackSelectorView $tmp0_rcvr = (TrackSelectorView) payload;
                k_2 composerImpl = (k_2) composer;
                ((Integer) changedFlags).intValue();
                int initialState = TrackSelectorView.INITIAL_STATE;
                uc.f_2.a1($tmp0_rcvr, "$tmp0_rcvr");
                int $changed2 = fa.c_2.p1(changed | 1);
                $tmp0_rcvr.Content(composerImpl, $changed2);
                break;
            }
        }
        return unit;
    }
}
