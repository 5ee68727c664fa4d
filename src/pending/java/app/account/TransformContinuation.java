/*
 * Continuation that stores a resumed result and re-enters ChannelTheme.resolve with a null first
 * argument and itself as the continuation.
 */
package app.account;

import app.ui.theme.ChannelTheme;

import qc.l_2;

import uc.d_2;

import wc.c_2;

public final class TransformContinuation extends c_2 {
    public final ChannelTheme source;
    public Object result;
    public int label;

    public TransformContinuation(ChannelTheme source, d_2 completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        Object out = source.resolve(null, this);
        // The suspended marker is returned as is; any other value is wrapped in an l_2.
        return (out == vc.a.COROUTINE_SUSPENDED) ? out : new l_2(out);
    }
}
