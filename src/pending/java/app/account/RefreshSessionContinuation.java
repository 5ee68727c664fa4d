/*
 * Resumes SessionRepository.refreshSession: it saves the resume value, sets the sign bit of label
 * and calls refreshSession again with itself, returning vc.a.COROUTINE_SUSPENDED as-is and
 * wrapping any other value in a new qc.l_2.
 */
package app.account;

public final class RefreshSessionContinuation extends wc.c_2 {

    /**
     * Replaced by the resume value on every call.
     */
    public Object result;
    public int label;
    public final SessionRepository this$0;

    public RefreshSessionContinuation(SessionRepository repository, uc.d_2 continuation2) {
        super(continuation2);
        this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        Object refreshSession = this$0.refreshSession(this);
        if (refreshSession == vc.a.COROUTINE_SUSPENDED) {
            return refreshSession;
        }
        return new qc.l_2(refreshSession);
    }
}
