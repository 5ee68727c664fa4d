/*
 * Continuation that stores a resumed result and re-enters PurchaseRepositoryImpl.syncPurchases
 * with a null first argument and itself as the continuation.
 */
package app.account;

import qc.l_2;

import uc.d_2;

import wc.c_2;

public final class ResumableCall extends c_2 {
    public final PurchaseRepositoryImpl source;
    public Object result;
    public int label;

    public ResumableCall(PurchaseRepositoryImpl source, d_2 completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        Object out = source.syncPurchases(null, this);
        return (out == vc.a.COROUTINE_SUSPENDED) ? out : new l_2(out);
    }
}
