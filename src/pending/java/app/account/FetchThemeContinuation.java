/*
 * Resumes ChannelTheme.fetchTheme: it saves the resume value, sets the sign bit of label and calls
 * fetchTheme again with itself, returning vc.a.COROUTINE_SUSPENDED as-is and wrapping any other
 * value in a new qc.l_2.
 */
package app.account;

import app.theme.ChannelTheme;

public final class FetchThemeContinuation extends wc.c_2 {

    /**
     * Overwritten with the resume value on each call.
     */
    public Object result;
    public int label;
    public final ChannelTheme this$0;

    public FetchThemeContinuation(ChannelTheme localStore, uc.d_2 continuation2) {
        super(continuation2);
        this$0 = localStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        Object fetchTheme = this$0.fetchTheme(this);
        if (fetchTheme == vc.a.COROUTINE_SUSPENDED) {
            return fetchTheme;
        }
        return new qc.l_2(fetchTheme);
    }
}
