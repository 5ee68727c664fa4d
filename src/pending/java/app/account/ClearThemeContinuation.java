/*
 * Resumes ChannelTheme.clearTheme: it saves the resume value, sets the sign bit of label and calls
 * clearTheme again with itself, returning vc.a.COROUTINE_SUSPENDED as-is and wrapping any other
 * value in a new qc.l_2.
 */
package app.account;

import app.theme.ChannelTheme;

public final class ClearThemeContinuation extends wc.c_2 {

    public Object result;
    public int label;
    public final ChannelTheme this$0;

    public ClearThemeContinuation(ChannelTheme localStore, uc.d_2 continuation2) {
        super(continuation2);
        this$0 = localStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        Object clearTheme = this$0.clearTheme(null, this);
        if (clearTheme == vc.a.COROUTINE_SUSPENDED) {
            // The marker is returned unwrapped so the caller suspends.
            return clearTheme;
        }
        return new qc.l_2(clearTheme);
    }
}
